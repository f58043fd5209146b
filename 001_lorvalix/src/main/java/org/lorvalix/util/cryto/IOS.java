/*
 * Contract for fetching a platform-specific hardware serial string as text.
 */
package org.lorvalix.util.cryto;

import java.io.IOException;

public interface IOS {
	String getSeqNumber() throws IOException;
}
