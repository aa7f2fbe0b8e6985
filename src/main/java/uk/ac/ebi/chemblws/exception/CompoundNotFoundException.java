/*
 * Unchecked exception that ChemblResponseErrorHandler throws for a 404 response whose Request-type
 * header is CMPD_CHEMBLID. The text lives in errorMessage, which the setter can replace after
 * construction, and the inherited getMessage stays null.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Compound Not Found Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class CompoundNotFoundException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public CompoundNotFoundException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

}
