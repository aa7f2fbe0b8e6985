/*
 * Unchecked exception that ChemblResponseErrorHandler throws for a 400 response with Request-type
 * TARGET_UNIPROT. errorMessage holds the text, which is set once in the constructor and never
 * passed to RuntimeException.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Invalid UniProt Accession exception Class
 * 
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class InvalidUniProtAccessionException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public InvalidUniProtAccessionException(String customMsg) {
        this.errorMessage = customMsg;

    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
