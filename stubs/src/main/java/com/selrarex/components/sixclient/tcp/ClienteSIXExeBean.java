/*
 * Stand-in for the SIX client library's ClienteSIXExeBean (outside code that can't be had here):
 * one exchange, its id and its frame (trama).
 */
package com.selrarex.components.sixclient.tcp;

public class ClienteSIXExeBean
{

    private String id;
    private String trama;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getTrama()
    {
        return trama;
    }

    public void setTrama(String trama)
    {
        this.trama = trama;
    }

}
