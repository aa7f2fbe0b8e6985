/*
 * Unchecked exception that ChemblResponseErrorHandler throws when a 400 response carries
 * Request-type CMPD_IMAGE. Unlike the other invalid-input exceptions in this package, it has a
 * setter, so errorMessage can be replaced after the constructor stores it.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid Compound Image Request Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidCompoundImageRequestException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidCompoundImageRequestException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }
}
