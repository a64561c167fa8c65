/*
 * Unchecked exception that carries the request and response texts of a failed exchange, along with
 * the usual message and cause. Either text is null when the failure came before it existed. The
 * four constructors pair message and cause as Throwable does, and the protected setters limit
 * later changes to subclasses and this package.
 */
package com.selrarex.accelerator.manager.factory;

public class ManagerException extends RuntimeException {

	
	private String requestMessage;
	
	private String responseMessage;
	
	public ManagerException(String requestMessage, String responseMessage) {
		super();
		this.requestMessage = requestMessage;
		this.responseMessage = responseMessage;
	}

	public ManagerException(String message, String requestMessage, String responseMessage) {
		super(message);		
		this.requestMessage = requestMessage;
		this.responseMessage = responseMessage;
	}

	public ManagerException(Throwable cause, String requestMessage, String responseMessage) {
		super(cause);		
		this.requestMessage = requestMessage;
		this.responseMessage = responseMessage;
	}

	public ManagerException(String message, Throwable cause, String requestMessage, String responseMessage) {
		super(message, cause);		
		this.requestMessage = requestMessage;
		this.responseMessage = responseMessage;
	}

	public String getRequestMessage() {
		return requestMessage;
	}

	protected void setRequestMessage(String requestMessage) {
		this.requestMessage = requestMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	protected void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	
}
