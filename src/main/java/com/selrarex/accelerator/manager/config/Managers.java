/*
 * Wraps the manager list so each entry maps to a repeated manager element inside one parent
 * element; ManagersAdapter converts it to and from a bare list.
 */
package com.selrarex.accelerator.manager.config;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Managers
    implements ListWrapper<Manager>
{

    private List<Manager> value;

    /**
     * ListAdapter.newInstance and JAXB both need this no-argument constructor.
     */
    public Managers()
    {
    }

    public Managers(List<Manager> value)
    {
        this.value = value;
    }

    @Override
    @XmlElement(name = "manager", type = Manager.class)
    public List<Manager> getValue()
    {
        return value;
    }

    @Override
    public void setValue(List<Manager> value)
    {
        this.value = value;
    }

}
