package com.selrarex.accelerator.manager.config;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Provide an easy way to create custom XmlAdapter
 * <p/>
 * @param <E> Wrapper class for a list of objects
 * @param <T> Object class that define inner objects inside wrapper list
 */
public class ListAdapter<E extends ListWrapper<T> , T>
    extends XmlAdapter<E, List<T>>
{

    private Class<E> clazz;

    public ListAdapter(Class<E> clazz)
    {
        this.clazz = clazz;
    }

    @Override
    public List<T> unmarshal(E v) throws Exception
    {
        return v.getValue();
    }

    @Override
    public E marshal(List<T> v) throws Exception
    {
        E e = newInstance();
        // The list moves by reference in both directions and is never copied.
        e.setValue(v);
        return e;
    }

    /**
     * The wrapper class needs an accessible no-argument constructor; reflection failures are
     * rethrown unchecked.
     */
    public E newInstance()
    {
        try {
            return clazz.newInstance();
        }
        catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        }
        catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

}
