/*
 * Unchecked exception that ChemblResponseErrorHandler raises for a 400 response with Request-type
 * CMPD_SMILES. Its constructor stores the text in errorMessage, which has a getter but no setter.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid SMILES Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidSmilesException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidSmilesException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
