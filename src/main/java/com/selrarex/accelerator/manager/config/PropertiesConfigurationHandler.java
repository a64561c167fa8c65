/*
 * Turns a flat properties file into a ManagerConfig. Each key has the form type.name.attribute.
 * The name picks one Client, Parser or Manager, which a get helper creates on first sight and
 * stores in a map for that type. The attribute picks which setter gets the value. Once every key
 * is read, the values of the three maps become the lists handed to ManagerConfig, so list order
 * follows HashMap iteration, not key order.
 */
package com.selrarex.accelerator.manager.config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PropertiesConfigurationHandler
    implements ConfigurationHandler
{

    @Override
    public ManagerConfig readConfiguration(URL url)
    {
        // The URL stream is closed here once parsing ends, while the stream overload leaves
        // closing to its caller; an IOException comes back wrapped in RuntimeException.
        try (InputStream in = url.openStream()) {
            return readConfiguration(in);
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public ManagerConfig readConfiguration(InputStream in)
    {
        Properties properties = new Properties();
        // read entry stream as properties
        try {
            properties.load(in);
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        // sort entry
        Enumeration<String> keys = (Enumeration<String>) properties.propertyNames();
        List<String> list = Collections.list(keys);
        Collections.sort(list);

        Map<String, Parser> parsers = new HashMap<String, Parser>();
        Map<String, Client> clients = new HashMap<String, Client>();
        Map<String, Manager> managers = new HashMap<String, Manager>();

        for (String s : list) {

            // Example: client.a.class-name=X splits into client, a and class-name, so the Client
            // named a gets class name X, and a later client.a.config-file=f sets the path on that
            // same object. Parts past the third are ignored, and a key with fewer than three parts
            // throws ArrayIndexOutOfBoundsException.
            String[] tokens = s.split("\\.");
            String type = tokens[0];
            String key = tokens[1];
            String attribute = tokens[2];
            String value = properties.getProperty(s);

            if ("parser".equals(type)) {
                // The object is created before the attribute is checked, so an unknown attribute
                // such as parser.p.other still adds an empty parser named p.
                Parser parser = getParser(parsers, key);
                if ("class-name".equals(attribute)) {
                    parser.setClassName(value);
                }
            }
            else if ("client".equals(type)) {
                Client client = getClient(clients, key);
                if ("class-name".equals(attribute)) {
                    client.setClassName(value);
                }
                else if ("config-file".equals(attribute)) {
                    client.setConfigPath(value);
                }

            }
            else if ("manager".equals(type)) {
                Manager manager = getManager(managers, key);
                if ("parser-name".equals(attribute)) {
                    manager.setParserName(value);
                }
                else if ("client-name".equals(attribute)) {
                    manager.setClientName(value);
                }
            }
            else {
                // Keys whose type is not recognised are only printed to standard output and are
                // otherwise dropped.
                System.out.println("Caso no controlado! : " + s);
            }
        }

        List<Client> clientList = new ArrayList<Client>(clients.values());
        List<Parser> parserList = new ArrayList<Parser>(parsers.values());
        List<Manager> managerList = new ArrayList<Manager>(managers.values());
        return new ManagerConfig(clientList, parserList, managerList);
    }

    private Client getClient(Map<String, Client> clients, String key)
    {
        if (!clients.containsKey(key)) {
            clients.put(key, new Client());
            clients.get(key).setName(key);
        }
        return clients.get(key);
    }

    private Parser getParser(Map<String, Parser> parsers, String key)
    {
        if (!parsers.containsKey(key)) {
            parsers.put(key, new Parser());
            parsers.get(key).setName(key);
        }
        return parsers.get(key);
    }

    private Manager getManager(Map<String, Manager> managers, String key)
    {
        if (!managers.containsKey(key)) {
            managers.put(key, new Manager());
            managers.get(key).setName(key);
        }
        return managers.get(key);
    }

}
