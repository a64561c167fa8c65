/*
 * Wraps the parser list so each entry maps to a repeated parser element inside one parent element;
 * ParsersAdapter converts it to and from a bare list.
 */
package com.selrarex.accelerator.manager.config;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Parsers
    implements ListWrapper<Parser>
{

    private List<Parser> value;

    /**
     * ListAdapter.newInstance and JAXB both need this no-argument constructor.
     */
    public Parsers()
    {
    }

    public Parsers(List<Parser> value)
    {
        this.value = value;
    }

    @Override
    @XmlElement(name = "parser", type = Parser.class)
    public List<Parser> getValue()
    {
        return value;
    }

    @Override
    public void setValue(List<Parser> value)
    {
        this.value = value;
    }

}
