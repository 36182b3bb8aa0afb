/*
 * SAX handler that scans a codec list. Each MediaCodec element sets the current codec name and
 * type, and each later Feature element named tunneled-playback appends a line with that codec to
 * the shared JSON array. It relies on document order, since a Feature is tied to whichever
 * MediaCodec was opened last.
 */
package unnamed;

import com.obrevo.utils.log.WLLog;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class TvTunInfoXmlHandler extends DefaultHandler {
    /**
     * Empty until the first MediaCodec, so a Feature that appears before any codec is recorded
     * with a blank name and type.
     */
    public String codecName = "";
    public String codecType = "";

    public final JSONArrayHolder features;

    public TvTunInfoXmlHandler(JSONArrayHolder holder){
        features = holder;
    }

    @Override
    public final void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        if(name.equals("MediaCodec")) {
            for(int i = 0, length = attributes.getLength(); i < length; i++) {
                String qName = attributes.getQName(i);
                String value = attributes.getValue(qName);
                // Other attributes are ignored; a codec element that lacks name or type keeps the
                // previous codec's value for it.
                if(qName.equals("name"))
                    codecName = value;
                else if(qName.equals("type"))
                    codecType = value;
            }
       }
       else if(name.equals("Feature")) {
           for(int i = 0, length = attributes.getLength(); i < length; i++) {
               String qName = attributes.getQName(i);
               String value = attributes.getValue(qName);
               if(qName.equals("name") && value.equals("tunneled-playback")) {
                   WLLog.debug_d(CodecUtils.TAG, "dev Feature attributes =  , qName1=" + qName + ", value =" + value);
                   // Yields a line such as "name: X, type: Y, support:tunneled-playback".
                   String feature = new StringBuilder()
                           .append("name: ")
                           .append(codecName)
                           .append(", type: ")
                           .append(codecType)
                           .append(", support:")
                           .append(value).toString();

                   features.array.put(feature);
               }
           }
       }
    }
}
