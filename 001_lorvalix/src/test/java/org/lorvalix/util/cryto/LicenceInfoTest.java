/*
 * Checks the machine serials that OSFactory reports for each system against the first characters
 * of the host's machine-id file, so these tests need a Linux host that has that file. It also
 * checks that unknown systems are refused, and that a registration read without its files fails.
 */
package org.lorvalix.util.cryto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class LicenceInfoTest {

	private static String machineId() throws Exception {
		return new String(Files.readAllBytes(Paths.get("/etc/machine-id"))).trim();
	}

	@Test
	public void windowsGivesTheVolumeSerialOfDriveC() throws Exception {
		new File("C:\\").mkdir();
		String id = machineId().toUpperCase();
		// For Windows the first eight characters are expected in upper case, split four and four
		// by a dash.
		assertEquals(id.substring(0, 4) + "-" + id.substring(4, 8), OSFactory.getOS("Windows").getSeqNumber());
	}

	@Test
	public void linuxAndAixGiveThePhysicalVolumeId() throws Exception {
		// LINUX and "AIX" both expect the first 16 characters unchanged.
		assertEquals(machineId().substring(0, 16), OSFactory.getOS(OSFactory.LINUX).getSeqNumber());
		assertEquals(machineId().substring(0, 16), OSFactory.getOS("AIX").getSeqNumber());
	}

	@Test
	public void unknownSystemsAreRefused() {
		try {
			OSFactory.getOS("solaris");
			fail();
		} catch (RuntimeException e) {
			assertEquals("不支持的操作系统类型:solaris", e.getMessage());
		}
	}

	@Test
	public void registrationIsRefusedWithoutKeyAndFile() {
		try {
			new RegInfo("lorvalix.key", "lorvalix.reg");
			fail("registration read without a key");
		} catch (Exception e) {
			// Without key and registration files, the constructor is expected to fail with a
			// NullPointerException.
			assertTrue(e instanceof NullPointerException);
		}
	}
}
