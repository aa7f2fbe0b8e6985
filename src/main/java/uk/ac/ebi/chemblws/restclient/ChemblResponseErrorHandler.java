/*
 * Turns failed HTTP responses into typed unchecked exceptions for a Spring REST client. hasError
 * decides which statuses count as failures and logs each status that is not 200. handleError then
 * picks an exception from two inputs: the status code and the Request-type response header,
 * compared ignoring case. A 404 or 400 with a recognised header gives a not-found or invalid-input
 * exception, and a 500 gives ChemblServiceException. Anything else gives ChemblGenericException
 * with an empty message.
 */
package uk.ac.ebi.chemblws.restclient;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

import uk.ac.ebi.chemblws.exception.AssayNotFoundException;
import uk.ac.ebi.chemblws.exception.ChemblGenericException;
import uk.ac.ebi.chemblws.exception.ChemblServiceException;
import uk.ac.ebi.chemblws.exception.CompoundNotFoundException;
import uk.ac.ebi.chemblws.exception.InvalidAssayIdentifierException;
import uk.ac.ebi.chemblws.exception.InvalidCompoundIdentifierException;
import uk.ac.ebi.chemblws.exception.InvalidCompoundImageRequestException;
import uk.ac.ebi.chemblws.exception.InvalidInChiKeyException;
import uk.ac.ebi.chemblws.exception.InvalidRefSeqAccessionException;
import uk.ac.ebi.chemblws.exception.InvalidSimilarityScoreException;
import uk.ac.ebi.chemblws.exception.InvalidSmilesException;
import uk.ac.ebi.chemblws.exception.InvalidTargetIdentifierException;
import uk.ac.ebi.chemblws.exception.InvalidUniProtAccessionException;
import uk.ac.ebi.chemblws.exception.TargetNotFoundException;

/**
 * Response Error Handler for ChEMBL WS
 *
 */
public class ChemblResponseErrorHandler implements ResponseErrorHandler {

	private static final Log logger = LogFactory
			.getLog(ChemblResponseErrorHandler.class);

	/**
	 * The REST client calls this only when hasError returns true, so it sees only 4xx and 5xx
	 * statuses. Each branch throws a typed exception, or ChemblGenericException when none fits.
	 */
	@Override
	public void handleError(ClientHttpResponse clientresponse)
			throws IOException {
		logger.info("invoking handleError");
		// The header is read from the response, so the server has to send it. If it is absent,
		// getFirst returns null, and a constant string's equalsIgnoreCase returns false for null,
		// so control reaches the generic branch of the 404 or 400 chain without a
		// NullPointerException.
		String request_type=  clientresponse.getHeaders().getFirst("Request-type");
		logger.info("request-type: "+request_type);
		// HttpStatus values are enum constants, so == compares them by identity. Example: a 404
		// with header cmpd_chemblid matches CMPD_CHEMBLID ignoring case and throws
		// CompoundNotFoundException.
		if (clientresponse.getStatusCode() == HttpStatus.NOT_FOUND) {
			logger.info("Not Found Status code returned");
			if ("CMPD_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Compound Not Found Exception");
				throw new CompoundNotFoundException(
						"Compound not found for identifier");
			} else if ("TARGET_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Target Not Found Exception");
				throw new TargetNotFoundException(
						"Target not found for identifier");
			} else if ("ASSAY_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Assay Not Found Exception");
				throw new AssayNotFoundException(
						"Assay not found for identifier");
			} else {
				// A 404 whose header is missing or names another type, such as CMPD_SMILES, ends
				// here without a log line.
				throw new ChemblGenericException("");
			}

		}
		else if (clientresponse.getStatusCode() == HttpStatus.BAD_REQUEST) {
			logger.info("Bad Request code returned");

			// Each of the nine header values maps to one exception. For example, a 400 with header
			// TARGET_UNIPROT throws InvalidUniProtAccessionException carrying the text Invalid
			// UniProt accession Exception.
			if ("CMPD_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Invalid Compound Identifier Exception");
				throw new InvalidCompoundIdentifierException(
						"Invalid Compound Identifier Exception");
			} else if ("TARGET_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Invalid Target Identifier Exception");
				throw new InvalidTargetIdentifierException(
						"Invalid Target Identifier Exception");
			} else if ("ASSAY_CHEMBLID".equalsIgnoreCase(request_type)) {
				logger.info("Invalid Assay Identifier Exception");
				throw new InvalidAssayIdentifierException(
						"Invalid Assay Identifier Exception");
			} else if ("CMPD_STDINCHIKEY".equalsIgnoreCase(request_type)) {
				logger.info("Invalid InChiKey Exception");
				throw new InvalidInChiKeyException(
						"Invalid InChiKey Identifier Exception");
			} else if ("CMPD_SMILES".equalsIgnoreCase(request_type)) {
				logger.info("Invalid SMILES Exception");
				throw new InvalidSmilesException(
						"Invalid SMILES Identifier Exception");
			}  else if ("TARGET_UNIPROT".equalsIgnoreCase(request_type)) {
				logger.info("Invalid UniProt Exception");
				throw new InvalidUniProtAccessionException(
						"Invalid UniProt accession Exception");
			}   else if ("TARGET_REFSEQ".equalsIgnoreCase(request_type)) {
				logger.info("Invalid RefSeq Exception");
				throw new InvalidRefSeqAccessionException(
						"Invalid RefSeq accession Exception");
			} else if ("CMPD_SIM_SCORE".equalsIgnoreCase(request_type)) {
				logger.info("Invalid Similarity Score Exception");
				throw new InvalidSimilarityScoreException(
						"Invalid Similarity Score Exception");
			} else if ("CMPD_IMAGE".equalsIgnoreCase(request_type)) {
				logger.info("Invalid Image Request Exception");
				throw new InvalidCompoundImageRequestException(
						"Invalid Compound Image Request Exception");
			}  else {
				logger.info("Bad Request not handled");
				throw new ChemblGenericException("");
			} 
		}
		else if (clientresponse.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
			logger.info("Internal server error returned");
			// The header is not consulted here, so a 500 for any request type produces the same
			// service-unavailable text.
			throw new ChemblServiceException(
					"Service unavailable. An internal problem prevented us from fulfilling your request.");

		} else {

			// 403 and every other 4xx or 5xx status that hasError accepts reach this branch.
			// The exception carries an empty message and no status or request type.
			throw new ChemblGenericException("");
		}

	}

	/**
	 * Every 4xx and 5xx status counts as an error. Any other status, including other 2xx codes
	 * and redirects, returns false, so handleError never sees it.
	 */
	@Override
	public boolean hasError(ClientHttpResponse clienthttpresponse)
			throws IOException {

		// Only a 200 returns false at once without logging. Other 2xx and 3xx statuses still go
		// through the debug logging below before isError returns false for them.
		if (clienthttpresponse.getStatusCode() != HttpStatus.OK) {

			logger.debug("Status code: " + clienthttpresponse.getStatusCode());
			logger.debug("Response" + clienthttpresponse.getStatusText());
			// getBody returns the response InputStream, which is passed to the logger as an object
			// and is not read here.
			logger.debug(clienthttpresponse.getBody());
			// The 404, 400, 403 and 500 branches return true, as the isError fallback would; they
			// only add info-level log lines.
			if (clienthttpresponse.getStatusCode() == HttpStatus.NOT_FOUND) {
				logger.info("Call returned an error 404 not found response ");

				return true;
			} else if (clienthttpresponse.getStatusCode() == HttpStatus.BAD_REQUEST) {
				logger.info("Call returned an error 400 bad request response ");
				logger.info("Call returned response: "
						+ clienthttpresponse.getStatusText());

				return true;

			} else if (clienthttpresponse.getStatusCode() == HttpStatus.FORBIDDEN) {
				logger.info("Call returned an error 403 forbidden response ");

				return true;

			} else if (clienthttpresponse.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
				logger.info("Call returned an error 500 internal server error");

				return true;

			} else {
				// isError is true for any 4xx or 5xx status. So codes such as 401, 409 or 503
				// return true with no extra log line and end in the generic branch of handleError.
				return clienthttpresponse.getStatusCode().isError();
			}
		} else {
			return false;
		}

	}

}
