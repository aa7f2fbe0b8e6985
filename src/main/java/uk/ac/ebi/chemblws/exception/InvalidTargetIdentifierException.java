/*
 * Unchecked exception that ChemblResponseErrorHandler throws when a 400 response carries
 * Request-type TARGET_CHEMBLID. The text sits in errorMessage, fixed by the constructor and read
 * through getErrorMessage.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid Target Identifier Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidTargetIdentifierException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidTargetIdentifierException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
