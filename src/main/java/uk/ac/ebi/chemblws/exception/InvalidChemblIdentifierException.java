/*
 * Unchecked exception that carries an invalid-identifier message in errorMessage, set once by the
 * constructor and read through getErrorMessage. With no setter the text cannot change, and the
 * inherited getMessage stays null.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid ChemblId identifier Exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidChemblIdentifierException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidChemblIdentifierException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
