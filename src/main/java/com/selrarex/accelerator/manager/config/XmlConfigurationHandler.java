/*
 * Reads a ManagerConfig from XML with JAXB, parsing through a StAX reader. The URL overload opens
 * the stream, delegates to the stream overload and closes the stream afterwards. JAXB and StAX
 * failures come back wrapped in RuntimeException.
 */
package com.selrarex.accelerator.manager.config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlConfigurationHandler
    implements ConfigurationHandler
{

    public ManagerConfig readConfiguration(URL url)
    {
        try (InputStream in = url.openStream()) {
            return readConfiguration(in);
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public ManagerConfig readConfiguration(InputStream in)
    {
        try {
            // A context path needs an ObjectFactory or a jaxb.index in this package, and a new
            // context is built on every call.
            JAXBContext context = JAXBContext.newInstance("com.selrarex.accelerator.manager.config");
            Unmarshaller u = context.createUnmarshaller();
            // no DTDs or external entities are resolved while reading the configuration
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader reader = xif.createXMLStreamReader(in);
            // The root element must map to ManagerConfig, or the cast throws ClassCastException;
            // this method does not close the stream it was given.
            return (ManagerConfig) u.unmarshal(reader);
        }
        catch (JAXBException ex) {
            throw new RuntimeException(ex);
        }
        catch (XMLStreamException ex) {
            throw new RuntimeException(ex);
        }
    }

}
