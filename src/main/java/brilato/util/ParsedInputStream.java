/*
 * Reads text from a byte stream, one byte at a time, up to any of the given stop bytes.
 */
package brilato.util;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

public class ParsedInputStream extends FilterInputStream {

    public ParsedInputStream(InputStream stream){
        super(stream);
    }

    /**
     * The matching stop byte is consumed and left out of the result. End of stream throws
     * SocketException, and the bytes read so far are discarded.
     */
    public String readTo(int... stopChars) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        while (true) {
            int byteRead = super.read();

            if(byteRead == -1) {
                throw new SocketException("End of stream");

            } else {
                for(int stopChar : stopChars) {
                    if (byteRead == stopChar) {
                        return baos.toString();
                    }
                }
                baos.write(byteRead);
            }
        }
    }

    public String readLine() throws IOException {
        // For "\r\n", the line ends at \r, leaving \n to end an empty line on the next call.
        return readTo('\n', '\r');
    }

}
