/*
 * Runs one request/response exchange. The parser turns a request object into a text message, the
 * client processor sends it and returns reply text, and the parser turns that reply into the
 * result object. After each conversion, AnnotationHelper injects the raw text into the matching
 * object. Parser and client can be set after construction, but both must be present before execute
 * runs. Their names are kept so a factory can look them up later.
 */
package com.selrarex.accelerator.manager.factory;

import com.selrarex.accelerator.manager.connection.MessageProcessor;
import com.selrarex.accelerator.manager.parser.Parser;
import com.selrarex.accelerator.manager.util.AnnotationHelper;

public class Manager {
	
	private String name;
	
	private Parser parser;
	
	private String parserName;
	
	private MessageProcessor client;
	
	private String clientName;

	public Manager() {		
	}
	
	public Manager(String name, MessageProcessor client, String clientName, Parser parser, String parserName) {
		this.name = name;
		this.parser = parser;
		this.parserName = parserName;
		this.client = client;
		this.clientName = clientName;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getParserName() {
		return parserName;
	}

	public void setParserName(String parserName) {
		this.parserName = parserName;
	}
	
	public MessageProcessor getClient() {
		return client;
	}

	public void setClient(MessageProcessor client) {
		this.client = client;
	}

	public Parser getParser() {
		return parser;
	}

	public void setParser(Parser parser) {
		this.parser = parser;
	}

	/**
	 * The checks run before any work, so a missing parser or client is thrown as
	 * IllegalStateException and is not wrapped in ManagerException.
	 */
	public Object execute(Object object) throws ManagerException, IllegalStateException, NullPointerException {
		if (parser == null)
			throw new IllegalStateException("Possible missuse. Parser must be initialized!");
		
		if (client == null)
			throw new IllegalStateException("Possible missuse. Client not initialized");
		
		if (object == null)
			throw new NullPointerException("execution expects an object to translate into a message!");
		
		// Both texts start null and are set as each step finishes, so the exception carries
		// whatever was produced before the failure; for example, if client.execute throws, the
		// request is set and the response is null.
		String message = null;
		String newMessage = null;
		
		Object ret = null;
		
		try {			
			// marshall
			message = parser.marshall(object);
			AnnotationHelper.instance().injectMessage(object, message);
			
			newMessage = client.execute(message);
			
			// unmarshall
			ret = parser.unmarshall(newMessage);
			AnnotationHelper.instance().injectMessage(ret, newMessage);
			
			return ret;
			
		} catch (Exception ex) {
			// Keeps the cause's message when it has one; otherwise it uses the cause-only
			// constructor, where Throwable takes the message from cause.toString().
			if (ex.getMessage() != null) {
				throw new ManagerException(ex.getMessage(), ex, message, newMessage);
			} else {
				throw new ManagerException(ex, message, newMessage);
			}
		}
	}

	
}
