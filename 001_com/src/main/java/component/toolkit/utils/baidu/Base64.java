package component.toolkit.utils.baidu;

import java.io.UnsupportedEncodingException;

/**
 * Base64 编码与解码
 */
public final class Base64 {
    private Base64() {
    }

    /**
     * The 64 characters that are used to encode a byte string in Base64.
     */
    public static final byte[] alphabet = new byte[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
            'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2',
            '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    /**
     * Decode the Base64-encoded data in {@code input} and return the data in a new byte array.
     *
     * @param input the Base64-encoded data.
     * @return the decoded data, or null if the input holds an invalid character.
     */
    public static byte[] decode(byte[] input) {
        return decodeWithLength(input, input.length);
    }

    /**
     * Decode the Base64-encoded data in {@code input} and return the data in a new byte array.
     *
     * @param input  the Base64-encoded data.
     * @param length the number of bytes to process.
     * @return the decoded data, or null if the input holds an invalid character.
     */
    public static byte[] decodeWithLength(byte[] input, int length) {
        int numEqualSigns = 0;
        int numCoding = 0;
        int length4 = length / 4;
        if (length4 == 0) {
            return new byte[0];
        }
        byte[] decodedBytes = new byte[length4 * 3];

        // Ignore = padding chars and whitespace at the end of the string
        int i = length - 1;
        while (i >= 0) {
            byte input_i = input[i];
            if (input_i == '=') {
                numEqualSigns++;
            } else if (input_i != '\n' && input_i != '\r' && input_i != ' ' && input_i != '\u0009') {
                break;
            }
            i--;
        }

        // Only the chars before the trailing padding are decoded.
        length = i + 1;

        int bits = 0;
        byte value;

        int iOutputBuffer = 0;
        for (int ix = 0; ix < length; ix++) {
            byte inbuf = input[ix];
            // Skip whitespace
            if (inbuf == '\n' || inbuf == '\r' || inbuf == ' ' || inbuf == '\u0009') {
                continue;
            }
            if (inbuf >= 'A' && inbuf <= 'Z') {
                value = (byte) (inbuf - 'A');
            } else if (inbuf >= 'a' && inbuf <= 'z') {
                // Byte is equal to "a" minus 26 ('Z' - 'A' + 1).
                value = (byte) (inbuf - 'G');
            } else if (inbuf >= '0' && inbuf <= '9') {
                // Byte is equal to "0" minus 52 ('z' - 'a' + 1 + 'Z' - 'A' + 1)
                value = (byte) (inbuf + 4);
            } else if (inbuf == '+') {
                value = 62;
            } else if (inbuf == '/') {
                value = 63;
            } else {
                return null;
            }

            // Append this char's 6 bits to the bits variable.
            bits = (bits << 6) | value;

            if (numCoding % 4 == 3) {
                decodedBytes[iOutputBuffer++] = (byte) ((bits & 0xFF0000) >> 16);
                decodedBytes[iOutputBuffer++] = (byte) ((bits & 0xFF00) >> 8);
                decodedBytes[iOutputBuffer++] = (byte) (bits & 0xFF);
            }
            numCoding++;
        }

        // Finish up the last 1 or 2 chars if there were = padding chars.
        if (numEqualSigns > 0 && length > 0) {
            bits <<= (6 * numEqualSigns);
            decodedBytes[iOutputBuffer++] = (byte) ((bits & 0xFF0000) >> 16);

            if (numEqualSigns == 1) {
                decodedBytes[iOutputBuffer++] = (byte) ((bits & 0xFF00) >> 8);
            }
        }

        byte[] output = new byte[iOutputBuffer];
        System.arraycopy(decodedBytes, 0, output, 0, iOutputBuffer);
        return output;
    }

    /**
     * Encode the contents of {@code input}.
     *
     * @param input  the bytes to be converted to Base64.
     * @param charsetName charset name
     * @return A String of Base64-encoded characters.
     */
    public static String encodeToString(byte[] input, String charsetName) throws UnsupportedEncodingException {
        // output has at least 4 * ((length + 2) / 3) chars and optional line breaks.
        int length4 = input.length * 4 / 3;
        byte[] output = new byte[length4 + (length4 / 76) + 3];

        int length = input.length - input.length % 3;
        int lineCount = 0;
        int opIdx = 0;
        for (int ipIdx = 0; ipIdx < length; ipIdx += 3) {
            output[opIdx++] = alphabet[(input[ipIdx] & 0xFF) >> 2];
            output[opIdx++] = alphabet[(input[ipIdx] & 0x03) << 4 | (input[ipIdx + 1] & 0xFF) >> 4];
            output[opIdx++] = alphabet[(input[ipIdx + 1] & 0x0F) << 2 | (input[ipIdx + 2] & 0xFF) >> 6];
            output[opIdx++] = alphabet[input[ipIdx + 2] & 0x03F];

            // 76 chars per line (19 char quads) plus a line break.
            if ((opIdx - lineCount) % 76 == 0 && opIdx != 0) {
                output[opIdx++] = '\n';
                lineCount++;
            }
        }

        switch (input.length % 3) {
            case 0:
                break;
            case 1:
                output[opIdx++] = alphabet[(input[length] & 0xFF) >> 2];
                output[opIdx++] = alphabet[(input[length] & 0x03) << 4];
                output[opIdx++] = '=';
                output[opIdx++] = '=';
                break;
            case 2:
                output[opIdx++] = alphabet[(input[length] & 0xFF) >> 2];
                output[opIdx++] = alphabet[(input[length] & 0x03) << 4 | (input[length + 1] & 0xFF) >> 4];
                output[opIdx++] = alphabet[(input[length + 1] & 0x0F) << 2];
                output[opIdx++] = '=';
                break;
        }
        return new String(output, 0, opIdx, charsetName);
    }
}
