/*
 * Unchecked exception that ChemblResponseErrorHandler throws for every 500 response, whatever the
 * Request-type header says. It carries the service-unavailable text in errorMessage rather than in
 * the inherited message.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Chembl Service Exception Class
 * 
 */

@JsonAutoDetect
@XStreamAlias("exception")
public class ChemblServiceException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public ChemblServiceException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

}
