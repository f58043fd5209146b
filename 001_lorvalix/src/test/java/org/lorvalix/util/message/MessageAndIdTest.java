/*
 * Checks the message globals: the default text, the per-user flags and the copy that setHtmldm
 * makes. It also checks that object ids from the singleton factory share a fixed leading part and
 * count up by one.
 */
package org.lorvalix.util.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.lorvalix.util.objectid.ObjectIdFactory;

public class MessageAndIdTest {

	@Test
	public void userMessagesHoldTheGlobalTextAndEachUsersFlag() {
		// Compares with the text that the default class path provides.
		assertEquals("欢迎使用本系统，如有问题请与系统管理员联系。", DmGlobal.getStrings());
		UserMessageGlobal.setUserMessageFlag("u1", "1");
		assertEquals("1", UserMessageGlobal.getUserMessageFlag("u1"));
		// A user whose flag was never set gives null.
		assertNull(UserMessageGlobal.getUserMessageFlag("u2"));
		UserMessageGlobal.setHtmldm();
		assertEquals(DmGlobal.getStrings(), UserMessageGlobal.getHtmldm());
	}

	@Test
	public void longTextIsReadWholeAcrossChunks() throws Exception {
		File dir = Files.createTempDirectory("dm").toFile();
		// A long text that must come back whole, however many reads the resource takes.
		String text = String.join("", Collections.nCopies(400, "欢"));
		Files.write(new File(dir, "dmglobal.properties").toPath(), text.getBytes());
		Thread thread = Thread.currentThread();
		ClassLoader loader = thread.getContextClassLoader();
		// With a null parent, only the temporary directory is searched, so its dmglobal.properties
		// replaces the usual one.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, null));
		try {
			assertEquals(text, DmGlobal.getStrings());
		} finally {
			// Restores the loader so that later tests see the normal class path.
			thread.setContextClassLoader(loader);
		}
	}

	@Test
	public void objectIdsShareTheirHighPartAndCountOn() {
		String[] ids = new String[12];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ObjectIdFactory.singleton().createObjectId().toString();
		}
		// Measures the common start of the first two ids, which is taken as the high part.
		int high = 0;
		while (ids[0].charAt(high) == ids[1].charAt(high)) {
			high++;
		}
		long first = Long.parseLong(ids[0].substring(high));
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[0].substring(0, high), ids[i].substring(0, high));
			// Each id keeps that high part, and its low part is the first id's low part plus its
			// position in the sequence.
			assertEquals(first + i, Long.parseLong(ids[i].substring(high)));
		}
	}
}
