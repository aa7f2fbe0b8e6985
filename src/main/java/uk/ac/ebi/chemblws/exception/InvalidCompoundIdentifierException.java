/*
 * Unchecked exception that ChemblResponseErrorHandler raises for a 400 response whose Request-type
 * is CMPD_CHEMBLID. The constructor stores the text in errorMessage, and with no setter the text
 * stays fixed after that.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid Compound Identifier Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidCompoundIdentifierException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidCompoundIdentifierException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
