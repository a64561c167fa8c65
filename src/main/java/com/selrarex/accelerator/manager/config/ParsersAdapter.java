/*
 * XmlAdapter converting between a Parsers wrapper and its Parser list.
 */
package com.selrarex.accelerator.manager.config;

public class ParsersAdapter
    extends ListAdapter<Parsers, Parser>
{

    public ParsersAdapter()
    {
        super(Parsers.class);
    }

}
