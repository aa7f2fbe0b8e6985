/*
 * Unchecked catch-all exception that ChemblResponseErrorHandler throws through the one-argument
 * constructor, with an empty message, when a failed response matches no typed exception. The
 * second constructor also records an HTTP status, the servlet request and response, and a
 * RequestType. The getters hand these back unchanged.
 */
package uk.ac.ebi.chemblws.exception;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.springframework.http.HttpStatus;

/**
 * Chembl Generic Exception Class
 *
 */
@JsonAutoDetect
@XStreamAlias("exception")
public class ChemblGenericException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String errorMessage;

    private HttpStatus httpStatus;

    private HttpServletRequest request;

    private HttpServletResponse response;

    private RequestType request_type;

    /**
     * Each constant name is one of the Request-type header strings that ChemblResponseErrorHandler
     * compares, ignoring case, when it picks an exception.
     */
    public enum RequestType {
      CMPD_CHEMBLID,
      TARGET_CHEMBLID,
      ASSAY_CHEMBLID,
      CMPD_STDINCHIKEY,
      CMPD_SMILES,
      TARGET_UNIPROT,
      TARGET_REFSEQ
    };


    public ChemblGenericException(String customMsg) {
        this.errorMessage = customMsg;

    } 
    public ChemblGenericException(String customMsg, HttpStatus httpStatus, HttpServletRequest request, HttpServletResponse response, RequestType reqType) {
        this.errorMessage = customMsg;
        this.httpStatus = httpStatus;
        this.request = request;
        this.response = response;
        this.request_type = reqType;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public HttpStatus getHttpStatus (){
        return httpStatus;
    }

    /**
     * Call this only on instances built with the five-argument constructor. The one-argument
     * constructor leaves request_type null, and calling toString on null throws
     * NullPointerException.
     */
    public String getRequestType() {
      return request_type.toString();
    }

    public HttpServletRequest getHttpRequest() {
      return request;
    }

    public HttpServletResponse getHttpResponse() {
        return response;
    }


}
