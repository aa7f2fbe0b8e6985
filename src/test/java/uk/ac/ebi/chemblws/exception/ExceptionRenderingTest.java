/*
 * Checks that a CompoundNotFoundException serializes to XML through XStream, with the root element
 * "exception", and to JSON through Jackson, with its message under errorMessage in both.
 */
package uk.ac.ebi.chemblws.exception;

import static org.junit.Assert.assertTrue;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

import com.thoughtworks.xstream.XStream;

public class ExceptionRenderingTest {

    @Test
    public void rendersAsXmlUnderItsAliasAndAsJson() throws Exception {
        CompoundNotFoundException e = new CompoundNotFoundException("Compound not found for identifier");

        XStream xstream = new XStream();
        // Without reading the annotations, the alias does not apply and XStream names the root
        // element after the class.
        xstream.processAnnotations(CompoundNotFoundException.class);
        String xml = xstream.toXML(e);
        assertTrue(xml, xml.startsWith("<exception>"));
        assertTrue(xml, xml.contains("<errorMessage>Compound not found for identifier</errorMessage>"));

        String json = new ObjectMapper().writeValueAsString(e);
        assertTrue(json, json.contains("\"errorMessage\":\"Compound not found for identifier\""));
    }
}
