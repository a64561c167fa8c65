/*
 * Builds registries of named client processors, parsers and managers from a ManagerConfig, which
 * is read from XML or properties via a URL, stream or resource name. It then sends request objects
 * to managers. Clients and parsers load first so loadManagers can look them up by name. Built-in
 * "##ECHO_TEST", "##FAULT_TEST" and "##NOOP_PARSER" entries go in before configured ones, so a
 * configured entry with the same name replaces them. Execution picks a manager either by exact
 * request class or by name. close shuts every client.
 */
package com.selrarex.accelerator.manager.factory;

import com.selrarex.accelerator.manager.config.Client;
import com.selrarex.accelerator.manager.config.ConfigurationHandler;
import com.selrarex.accelerator.manager.config.ManagerConfig;
import com.selrarex.accelerator.manager.config.PropertiesConfigurationHandler;
import com.selrarex.accelerator.manager.config.XmlConfigurationHandler;
import com.selrarex.accelerator.manager.connection.EchoTestMessageProcessor;
import com.selrarex.accelerator.manager.connection.FaultTestMessageProcessor;
import com.selrarex.accelerator.manager.connection.MessageProcessor;
import com.selrarex.accelerator.manager.connection.SixMessageProcessor;
import com.selrarex.accelerator.manager.parser.BasicParser;
import com.selrarex.accelerator.manager.parser.Parser;
import com.selrarex.accelerator.manager.util.ResourceLocator;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class ManagerFactory implements Closeable{

	private static final Logger logger = Logger.getLogger(ManagerFactory.class);

	/**
	 * Every create overload ends here. Any loader failure escapes as RuntimeException, and no
	 * factory is returned. getClients, getParsers and getManagers must be non-null, but the list
	 * from each getValue may be null, which its loader treats as empty.
	 */
	public static ManagerFactory create(ManagerConfig config) {

		ManagerFactory mf = new ManagerFactory();
		logger.info("Cargando configuración de clientes");
		loadClients(mf, config.getClients().getValue());
		logger.info("Cargando configuración de parseadores");
		loadParsers(mf, config.getParsers().getValue());
		logger.info("Cargando configuración de manejadores");
		loadManagers(mf, config.getManagers().getValue());
		logger.info("Configuración finalizada");
		return mf;
	}

	private static URL getURL(String configPath) throws RuntimeException {
		URL url = null;

		if (configPath != null) {
			if (configPath.startsWith("classpath://")) {
				url = ResourceLocator.getResource(
						configPath.substring("classpath://".length()));
			} else {
				try {
					url = new File(configPath).toURI().toURL();
				} catch (MalformedURLException ex) {
					throw new RuntimeException(
							"Error al ubicar el URL del archivo de configuración", ex);
				}
			}
		}
		return url;
	}		
	
	/**
	 * All three maps are keyed by configured name, and the getters return these same map objects,
	 * so callers change the live registries.
	 */
	private Map<String, MessageProcessor> clients;
	private Map<String, Manager> managers;
	private Map<String, Parser> parsers;

	public ManagerFactory() {
		clients = new HashMap<String, MessageProcessor>();
		managers = new HashMap<String, Manager>();
		parsers = new HashMap<String, Parser>();
	}

	/**
	 * Picks a manager whose parser request class equals the object's class exactly; subclasses do
	 * not match. Managers sit in a HashMap, so if two share a request class, which one runs is
	 * unspecified. Managers whose parser did not resolve at load time are skipped.
	 */
	public Object execute(Object object) {

		if (object == null) {
			throw new NullPointerException("object no puede ser nulo");
		}

		for (Manager manager : managers.values()) {
			if (manager.getParser() != null && manager.getParser().getRequestClass() == object.getClass()) {
				return manager.execute(object);
			}
		}

		throw new IllegalArgumentException("Class " + object.getClass()
				+ " is not controlled in manager");
	}

	/**
	 * Unlike execute(Object), this fills in a missing client or parser by name and stores it on
	 * the manager, so the lookup happens once. An unknown name stores null, and Manager.execute
	 * then throws IllegalStateException.
	 */
	public Object execute(String managerName, Object object) {
		if (object == null) {
			throw new NullPointerException("object no puede ser nulo");
		}

		if (managerName == null) {
			throw new IllegalArgumentException("managerName no puede ser nulo");
		}

		Manager m = managers.get(managerName);
		if (m == null) {
			throw new IllegalArgumentException("No se ha encontrado un manager para el nombre " + managerName);
		}

		if (m.getClient() == null) {
			logger.debug("manager.getClientName() = " + m.getClientName());
			MessageProcessor client = clients.get(m.getClientName());
			m.setClient(client);
		}
		
		if (m.getParser() == null) {
			logger.debug("manager.getParserName() = " + m.getParserName());
			Parser parser = parsers.get(m.getParserName());
			m.setParser(parser);
		}
		
		return m.execute(object);
	}
	
	/**
	 * Closes the built-in test processors as well. A failure is logged and the remaining clients
	 * are still closed. The maps are not cleared.
	 */
	public void close() {
		Iterator<Entry<String, MessageProcessor>> iterator = clients.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, MessageProcessor> entry = iterator.next();
			MessageProcessor client = entry.getValue();
			try {				
				client.close();
			} catch (Exception ex) {
				logger.info("No se puedo cerrar el cliente " + client + ". Se recomienda revisar el estado de los recursoso asociados.", ex);
			}
		}
	}
	
	/**
	 * The stream is closed in finally, after create(is) has finished reading it. An open failure
	 * is rethrown with the URL in the message.
	 */
	public static ManagerFactory create(URL url) {
		if (url == null)
			throw new IllegalArgumentException("url no debe ser nulo");

		InputStream is = null;		
		try {
			is = url.openStream();
			return create(is);
		}  catch (IOException ex) {
			throw new RuntimeException("No es posible abrir el recurso en el URL " + url, ex);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ex) {
					logger.warn("Ocurrio un error al cerrar el recurso.", ex);
				}
			}
		}
	}
	
	/**
	 * Stream input is always parsed as XML, whereas create(String) chooses a handler by extension.
	 */
	public static ManagerFactory create(InputStream is) {
		if (is == null)
			throw new IllegalArgumentException("input no debe ser nulo");

		logger.info("Cargando configuración de SixManagerFactory.");
		ManagerConfig config = new XmlConfigurationHandler().readConfiguration(is);
		return create(config);
	}
	
	public static ManagerFactory create(String resource) {
		
		ConfigurationHandler configHandler = null;
		if (resource.endsWith(".xml")) {
			configHandler = new XmlConfigurationHandler();
		} else {
			configHandler = new PropertiesConfigurationHandler();
		}

		URL fileURL = ResourceLocator.getResource(resource);

		ManagerConfig config = configHandler.readConfiguration(fileURL);

		return create(config);
	}

	/**
	 * Each processor is made through its no-argument constructor, and init runs only when a config
	 * path was given. Checked exceptions are wrapped in RuntimeException and runtime ones are
	 * rethrown unchanged, so the first failing client aborts the whole load.
	 */
	private static void loadClients(ManagerFactory mf, List<Client> clients) {
		// agregamos un cliente de eco
		mf.clients.put("##ECHO_TEST", new EchoTestMessageProcessor());
		mf.clients.put("##FAULT_TEST", new FaultTestMessageProcessor());
		
		if (clients == null) {
			return;
		}

		for (Client client : clients) {
			String name = client.getName();
			// A client without a class name defaults to SixMessageProcessor.
			String className = client.getClassName() == null ? SixMessageProcessor.class
					.getName() : client.getClassName();
			URL configPath = getURL(client.getConfigPath());

			try {
				logger.info(MessageFormat.format(
						"Configurando MessageFactory name={0} class={1}, configuration={2}",
						name, className, configPath));
				Class clazz = Class.forName(className);
				MessageProcessor processor = (MessageProcessor) clazz.newInstance();
				if (configPath != null) {
					processor.init(configPath);
				}
				// Keyed by name, so a later client with the same name replaces an earlier one.
				mf.clients.put(client.getName(), processor);
			} catch (Exception ex) {
				if (!(ex instanceof RuntimeException))
					ex = new RuntimeException(ex);
				throw (RuntimeException) ex;
			}
		}

	}

	/**
	 * Same rules as loadClients, except that there is no default class, and parsers get no init
	 * step.
	 */
	private static void loadParsers(ManagerFactory mf,
			List<com.selrarex.accelerator.manager.config.Parser> parserConfigs) {
		
		// se agregan los parsers por defecto
		mf.parsers.put("##NOOP_PARSER", new BasicParser());
			
		if (parserConfigs == null) {
			return;
		}

		for (com.selrarex.accelerator.manager.config.Parser parserConfig : parserConfigs) {
			String name = parserConfig.getName();
			String className = parserConfig.getClassName();
			try {
				logger.info(MessageFormat.format(
						"Configurando Parser name={0} class={1}", name,
						className));
				Class clazz = Class.forName(className);
				Parser parser = (Parser) clazz.newInstance();
				mf.parsers.put(name, parser);
			} catch (Exception ex) {
				if (!(ex instanceof RuntimeException))
					ex = new RuntimeException(ex);
				throw (RuntimeException) ex;
			}
		}
	}

	/**
	 * A parser or client name that matches nothing leaves null in the Manager. Its names are still
	 * stored, so execute(String, Object) can retry the lookup.
	 */
	private static void loadManagers(ManagerFactory mf,
			List<com.selrarex.accelerator.manager.config.Manager> managerConfigs) {
		if (managerConfigs == null) {
			return;
		}

		for (com.selrarex.accelerator.manager.config.Manager managerConfig : managerConfigs) {
			String parserName = managerConfig.getParserName();
			Parser parser = mf.getParsers().get(parserName);
			
			String clientName = managerConfig.getClientName();
			MessageProcessor client = mf.clients.get(clientName);
			
			// A manager without a name takes its parser's request class name; for example, a
			// request class Req in package p yields "p.Req". This needs the parser to resolve, or
			// the dereference throws NullPointerException.
			String name = (managerConfig.getName() == null) ? parser
					.getRequestClass().getName() : managerConfig.getName();
			
			logger.info(MessageFormat.format(
					"Configurando Manager name={0} client={1}, parser={2}", name, clientName, parserName));
			Manager manager = new Manager(name, client, clientName, parser, parserName);
			// A duplicate name replaces the earlier manager.
			mf.managers.put(manager.getName(), manager);
		}
	}

	public Map<String, MessageProcessor> getClients() {
		return clients;
	}

	public void setClients(Map<String, MessageProcessor> clients) {
		this.clients = clients;
	}

	public Map<String, Manager> getManagers() {
		return managers;
	}

	public void setManagers(Map<String, Manager> managers) {
		this.managers = managers;
	}

	public Map<String, Parser> getParsers() {
		return parsers;
	}

	public void setParsers(Map<String, Parser> parsers) {
		this.parsers = parsers;
	}
}
