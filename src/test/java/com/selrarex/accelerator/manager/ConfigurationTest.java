/*
 * Reads the setup from XML and from properties, checks the beans each handler fills, then checks
 * the three JAXB list adapters. The two resource files point at each other: the XML client's
 * config-file names accelerator.properties, and the properties client's config-file names
 * accelerator.xml. Built-in names that start with ## are plain strings in Manager, so the test
 * expects them unchanged after reading.
 */
package com.selrarex.accelerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selrarex.accelerator.manager.config.Client;
import com.selrarex.accelerator.manager.config.Clients;
import com.selrarex.accelerator.manager.config.ClientsAdapter;
import com.selrarex.accelerator.manager.config.Manager;
import com.selrarex.accelerator.manager.config.ManagerConfig;
import com.selrarex.accelerator.manager.config.Managers;
import com.selrarex.accelerator.manager.config.ManagersAdapter;
import com.selrarex.accelerator.manager.config.Parser;
import com.selrarex.accelerator.manager.config.Parsers;
import com.selrarex.accelerator.manager.config.ParsersAdapter;
import com.selrarex.accelerator.manager.config.PropertiesConfigurationHandler;
import com.selrarex.accelerator.manager.config.XmlConfigurationHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConfigurationTest {

    @Test
    public void readsXmlConfiguration() {
        ManagerConfig config = new XmlConfigurationHandler().readConfiguration(getClass().getResource("/accelerator.xml"));

        // get(0) and get(1) rely on the elements coming back in file order; the XML file's second
        // manager is fault.
        Client client = config.getClients().getValue().get(0);
        assertEquals("recorder", client.getName());
        assertEquals(ManagerFactoryTest.RecordingClient.class.getName(), client.getClassName());
        assertEquals("classpath://accelerator.properties", client.getConfigPath());
        Parser parser = config.getParsers().getValue().get(0);
        assertEquals("greeting", parser.getName());
        assertEquals(GreetingParser.class.getName(), parser.getClassName());
        List<Manager> managers = config.getManagers().getValue();
        assertEquals(2, managers.size());
        assertEquals("fault", managers.get(1).getName());
        // Built-in names are read as plain text; they are not resolved into objects at this stage.
        assertEquals("##NOOP_PARSER", managers.get(1).getParserName());
        assertEquals("##FAULT_TEST", managers.get(1).getClientName());
    }

    @Test
    public void readsPropertiesConfigurationAndSkipsUnknownTypes() {
        ManagerConfig config = new PropertiesConfigurationHandler().readConfiguration(getClass().getResource("/accelerator.properties"));

        Client client = config.getClients().getValue().get(0);
        // One client and one parser come back even though the file has other kinds of entries. By
        // the test's name, entries of an unknown type are skipped rather than turned into beans or
        // reported as errors.
        assertEquals(1, config.getClients().getValue().size());
        assertEquals("recorder", client.getName());
        assertEquals(ManagerFactoryTest.RecordingClient.class.getName(), client.getClassName());
        assertEquals("classpath://accelerator.xml", client.getConfigPath());
        assertEquals(1, config.getParsers().getValue().size());
        assertEquals(GreetingParser.class.getName(), config.getParsers().getValue().get(0).getClassName());
        // The copy is sorted by name so that nothing depends on the order the properties handler
        // returns. Of greet, lost-client and lost-parser, greet sorts first.
        List<Manager> managers = new ArrayList<Manager>(config.getManagers().getValue());
        managers.sort((a, b) -> a.getName().compareTo(b.getName()));
        assertEquals(3, managers.size());
        assertEquals("greet", managers.get(0).getName());
        assertEquals("greeting", managers.get(0).getParserName());
        assertEquals("recorder", managers.get(0).getClientName());
    }

    @Test
    public void listAdaptersTurnWrappersIntoListsAndBack() throws Exception {
        List<Client> clients = new ArrayList<Client>();
        List<Parser> parsers = new ArrayList<Parser>();
        List<Manager> managers = new ArrayList<Manager>();

        // assertSame, not assertEquals: each adapter must hand over the very list it was given,
        // wrapping or unwrapping it without copying.
        assertSame(clients, new ClientsAdapter().marshal(clients).getValue());
        assertSame(clients, new ClientsAdapter().unmarshal(new Clients(clients)));
        assertSame(parsers, new ParsersAdapter().marshal(parsers).getValue());
        assertSame(parsers, new ParsersAdapter().unmarshal(new Parsers(parsers)));
        assertSame(managers, new ManagersAdapter().marshal(managers).getValue());
        assertSame(managers, new ManagersAdapter().unmarshal(new Managers(managers)));
    }
}
