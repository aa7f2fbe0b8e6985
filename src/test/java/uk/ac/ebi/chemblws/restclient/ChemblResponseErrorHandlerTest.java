/*
 * Runs ChemblResponseErrorHandler through a RestTemplate bound to MockRestServiceServer, so each
 * case answers one GET with a chosen status and optional Request-type header without any network.
 * get makes the call and returns the body. assertThrown wraps get and expects a RuntimeException
 * of one exact class whose getErrorMessage matches the given text. The tests cover five cases: 404
 * and 400 map by request type, 500 maps to ChemblServiceException, other error statuses give
 * ChemblGenericException with empty text, and non-error statuses return the body.
 */
package uk.ac.ebi.chemblws.restclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;

import org.junit.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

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

public class ChemblResponseErrorHandlerTest {

	/**
	 * Only matched by requestTo; binding the mock server replaces the template's request factory,
	 * so nothing listens here.
	 */
	private static final String URL = "http://localhost/ws";

	/** GETs URL through a RestTemplate with the handler set, answered with this status and header. */
	private static String get(HttpStatus status, String requestType) {
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.setErrorHandler(new ChemblResponseErrorHandler());
		// A fresh template and server on each call make every case expect exactly one request,
		// unaffected by earlier cases.
		MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
		HttpHeaders headers = new HttpHeaders();
		// A null type leaves the header out, to exercise the handler's fallback when no
		// Request-type arrives.
		if (requestType != null) {
			headers.set("Request-type", requestType);
		}
		// The fixed body "body" lets the success tests tell a returned body from a thrown
		// exception.
		server.expect(requestTo(URL)).andRespond(withStatus(status).headers(headers).body("body"));
		String body = restTemplate.getForObject(URL, String.class);
		// Reached only when nothing was thrown; it then fails if the expected request was never
		// made.
		server.verify();
		return body;
	}

	/** Asserts that the answer is thrown as this exception type, carrying this error text. */
	private static void assertThrown(HttpStatus status, String requestType, Class<?> expected, String errorMessage) {
		try {
			get(status, requestType);
		} catch (RuntimeException e) {
			// Compares classes with equals, so a subclass of the expected type fails here.
			assertEquals(status + " " + requestType, expected, e.getClass());
			try {
				// The method is looked up by name on the expected class; if it is missing, the
				// reflective error is rethrown as an AssertionError.
				assertEquals(status + " " + requestType, errorMessage, expected.getMethod("getErrorMessage").invoke(e));
			} catch (ReflectiveOperationException x) {
				throw new AssertionError(x);
			}
			return;
		}
		// Reached only when get returned normally, meaning the handler treated the status as no
		// error.
		fail(status + " " + requestType + " should throw " + expected.getSimpleName());
	}

	@Test
	public void statusesOtherThanErrorsHandBackTheBody() {
		// FOUND (302) is included to show that a redirect status is handed back like a success.
		for (HttpStatus status : new HttpStatus[] { HttpStatus.OK, HttpStatus.CREATED, HttpStatus.FOUND }) {
			assertEquals(status.toString(), "body", get(status, "CMPD_CHEMBLID"));
		}
	}

	@Test
	public void notFoundThrowsByRequestTypeAndOtherwiseChemblGenericException() {
		assertThrown(HttpStatus.NOT_FOUND, "CMPD_CHEMBLID", CompoundNotFoundException.class,
				"Compound not found for identifier");
		assertThrown(HttpStatus.NOT_FOUND, "TARGET_CHEMBLID", TargetNotFoundException.class,
				"Target not found for identifier");
		assertThrown(HttpStatus.NOT_FOUND, "ASSAY_CHEMBLID", AssayNotFoundException.class,
				"Assay not found for identifier");
		// CMPD_SMILES has its own 400 exception but none for 404, so it falls through to the
		// generic exception.
		assertThrown(HttpStatus.NOT_FOUND, "CMPD_SMILES", ChemblGenericException.class, "");
		assertThrown(HttpStatus.NOT_FOUND, null, ChemblGenericException.class, "");
	}

	@Test
	public void badRequestThrowsForEachNamedTypeWhateverItsCase() {
		// The lower-case "cmpd_smiles" row checks that the header value is matched regardless of
		// case.
		Object[][] table = {
				{ "CMPD_CHEMBLID", InvalidCompoundIdentifierException.class, "Invalid Compound Identifier Exception" },
				{ "TARGET_CHEMBLID", InvalidTargetIdentifierException.class, "Invalid Target Identifier Exception" },
				{ "ASSAY_CHEMBLID", InvalidAssayIdentifierException.class, "Invalid Assay Identifier Exception" },
				{ "CMPD_STDINCHIKEY", InvalidInChiKeyException.class, "Invalid InChiKey Identifier Exception" },
				{ "cmpd_smiles", InvalidSmilesException.class, "Invalid SMILES Identifier Exception" },
				{ "TARGET_UNIPROT", InvalidUniProtAccessionException.class, "Invalid UniProt accession Exception" },
				{ "TARGET_REFSEQ", InvalidRefSeqAccessionException.class, "Invalid RefSeq accession Exception" },
				{ "CMPD_SIM_SCORE", InvalidSimilarityScoreException.class, "Invalid Similarity Score Exception" },
				{ "CMPD_IMAGE", InvalidCompoundImageRequestException.class, "Invalid Compound Image Request Exception" } };
		for (Object[] row : table) {
			assertThrown(HttpStatus.BAD_REQUEST, (String) row[0], (Class<?>) row[1], (String) row[2]);
		}
	}

	@Test
	public void badRequestOfAnotherTypeOrNoneThrowsChemblGenericException() {
		// An unrecognised type and a missing header both end in ChemblGenericException with empty
		// text.
		assertThrown(HttpStatus.BAD_REQUEST, "CMPD_UNKNOWN", ChemblGenericException.class, "");
		assertThrown(HttpStatus.BAD_REQUEST, null, ChemblGenericException.class, "");
	}

	@Test
	public void serverErrorThrowsChemblServiceExceptionWhateverTheType() {
		// A known type and no header give the same service exception, so for 500 the header plays
		// no part in either case.
		for (String requestType : new String[] { "CMPD_CHEMBLID", null }) {
			assertThrown(HttpStatus.INTERNAL_SERVER_ERROR, requestType, ChemblServiceException.class,
					"Service unavailable. An internal problem prevented us from fulfilling your request.");
		}
	}

	@Test
	public void otherErrorStatusesThrowChemblGenericExceptionWithAnEmptyText() {
		// Error statuses other than 400, 404 and 500 ignore the Request-type, here a valid
		// CMPD_CHEMBLID.
		for (HttpStatus status : new HttpStatus[] { HttpStatus.FORBIDDEN, HttpStatus.UNAUTHORIZED,
				HttpStatus.SERVICE_UNAVAILABLE }) {
			assertThrown(status, "CMPD_CHEMBLID", ChemblGenericException.class, "");
		}
	}

}
