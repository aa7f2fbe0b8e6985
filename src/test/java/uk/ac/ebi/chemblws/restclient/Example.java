package uk.ac.ebi.chemblws.restclient;

import org.springframework.web.client.RestTemplate;

/**
 * Example: GETs each URL given as an argument through a RestTemplate that uses
 * ChemblResponseErrorHandler, and prints one line a URL: the body, or the simple name of the
 * exception thrown.
 */
public class Example {

	public static void main(String[] args) {
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.setErrorHandler(new ChemblResponseErrorHandler());
		for (String url : args) {
			try {
				System.out.println(restTemplate.getForObject(url, String.class));
			} catch (RuntimeException e) {
				System.out.println(e.getClass().getSimpleName());
			}
		}
	}

}
