/*
 * Unchecked exception that ChemblResponseErrorHandler throws for a 404 response whose Request-type
 * header is ASSAY_CHEMBLID. Its text is held in errorMessage, which the getter reads and the
 * setter can replace.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Assay Not Found Exception Class
 *
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class AssayNotFoundException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorMessage;


    /**
     * The text goes only into errorMessage, so the inherited getMessage stays null, because the
     * superclass constructor runs with no message.
     */
    public AssayNotFoundException(String customMsg) {
        this.errorMessage = customMsg;

    }


    public String getErrorMessage() {
        return errorMessage;
    }


    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }


}
