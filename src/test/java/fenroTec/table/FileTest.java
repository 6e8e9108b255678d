/*
 * Tests a document's file round trip. The first test edits a PCG built in memory, saves it to a
 * temporary file, reopens it into a fresh DataBank and compares names, categories, data bytes,
 * bank types and slot targets. The second converts a PCG document to the workspace format, saves
 * and reopens it, then converts it back. The third gives load a text file, a truncated file and
 * made-up bytes, and checks what load returns or throws and which kinds the document keeps. The
 * helpers temp, document and reopen build every document used. Because reopen passes no kinds, the
 * reopened document holds only what the file supplies.
 */
package fenroTec.table;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import common.FileFormat;
import common.model.PatchSource;
import fenroTec.DataBank;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.program.ExiBank;
import fenroTec.model.program.ProgramBankType;

/** The file format: a document saved and reopened, conversion, files without Kronos data and broken files */
public class FileTest
{
	/**
	 * Each call gives a new empty file whose name starts with kronos and ends with the extension.
	 * deleteOnExit removes it when the JVM ends, so the tests never delete their files themselves.
	 */
	static File temp(String extension) throws IOException
	{
		File file = File.createTempFile("kronos", extension);
		file.deleteOnExit();
		return file;
	}

	static DataBank document(File file, String... kinds)
	{
		// The varargs become the Vector of kind names the document is built with. reopen passes
		// none, so the kinds after load come from the file.
		return new DataBank(file, FileFormat.KRONOS_PCG, new Vector<>(Arrays.asList(kinds)));
	}

	static DataBank reopen(File file) throws Exception
	{
		DataBank doc = document(file);
		// load returns false for a file without Kronos data, as the third test shows, so this
		// assert stops a test at a read that found nothing.
		assertTrue(doc.load(null));
		return doc;
	}

	@Test
	public void savedPcgReopensWithNamesCategoriesNumbersAndSlots() throws Exception
	{
		// Only four kinds are given, so the reopened document must count 4 and have no wave
		// sequences.
		DataBank doc = document(temp(".pcg"), "Programs", "Combis", "Drum Patterns", "Set Lists");
		PatchSource program = doc.getProgramBank(ProgramBankType.U_A).getItem(5);
		program.setName("Strings");
		program.setCategory(7);
		program.setSubCategory(3);
		program.getData()[0] = 42;
		// Bank U-B is replaced at its own ordinal by an ExiBank. After reopening, U-B must come
		// back as an ExiBank while U-C stays an ordinary bank.
		doc.getProgramBanks().remove(ProgramBankType.U_B.ordinal());
		doc.getProgramBanks().insert(new ExiBank(ProgramBankType.U_B), ProgramBankType.U_B.ordinal());
		doc.getDrumPatterns().getItem(2).setNumber(40);
		((Slot)program.getItem(2)).point(Slot.DRUM_PATTERN, 0, 40);
		doc.getCombiBank(CombiBankType.I_A).getItem(0).getItem(3).point(Slot.PROGRAM, ProgramBankType.U_A.ordinal(), 5);
		doc.getSetLists().getItem(3).getItem(10).point(Slot.COMBI, CombiBankType.I_A.ordinal(), 0);
		doc.save();

		DataBank back = reopen(doc.getFile());
		assertEquals(4, back.getCount());
		assertFalse(back.hasWaveSequences());
		PatchSource p = back.getProgramBank(ProgramBankType.U_A).getItem(5);
		// Four fields are joined into one string so a single assert compares them, expecting
		// "Strings 7 3 42".
		assertEquals("Strings 7 3 42", p.getName() + " " + p.getCategory() + " " + p.getSubCategory() + " " + p.getData()[0]);
		assertTrue(back.getProgramBank(ProgramBankType.U_B) instanceof ExiBank);
		assertFalse(back.getProgramBank(ProgramBankType.U_C) instanceof ExiBank);
		assertEquals(40, back.getDrumPatterns().getItem(2).getNumber());
		assertSame(back.getDrumPatterns().getItem(2), back.find(Slot.DRUM_PATTERN, 0, ((Slot)p.getItem(2)).getIndex()));
		Slot timbre = back.getCombiBank(CombiBankType.I_A).getItem(0).getItem(3);
		assertSame(p, back.find(timbre.getKind(), timbre.getBankCode(), timbre.getIndex()));
		assertEquals(1, back.findReferences(back.getCombiBank(CombiBankType.I_A).getItem(0)).size());
	}

	@Test
	public void pcgConvertsToExwAndBack() throws Exception
	{
		DataBank doc = document(temp(".pcg"), DataBank.KINDS);
		// Item 127 is the last of the bank, so the round trip must carry the very end of U-G.
		doc.getCombiBank(CombiBankType.U_G).getItem(127).setName("Last");
		// A document needs conversion only for a format other than its own.
		assertTrue(doc.needsConversion(FileFormat.KRONOS_WORKSPACE));
		assertFalse(doc.needsConversion(FileFormat.KRONOS_PCG));
		DataBank exw = (DataBank)doc.convertFormat();
		assertEquals(FileFormat.KRONOS_WORKSPACE, exw.getFileFormat());
		// The converted document gets its own .exw file before it is saved.
		exw.setFile(temp(".exw"));
		exw.save();
		// The saved file's first four bytes, read as US-ASCII, must spell KRNW.
		assertEquals("KRNW", new String(Files.readAllBytes(exw.getFile().toPath()), 0, 4, "US-ASCII"));
		DataBank back = reopen(exw.getFile());
		assertEquals(FileFormat.KRONOS_WORKSPACE, back.getFileFormat());
		assertEquals(DataBank.KINDS.length, back.getCount());
		assertEquals("Last", back.getCombiBank(CombiBankType.U_G).getItem(127).getName());
		assertEquals(FileFormat.KRONOS_PCG, back.convertFormat().getFileFormat());
	}

	@Test
	public void fileWithoutKronosDataOrBrokenLeavesTheDocument() throws Exception
	{
		File text = temp(".pcg");
		// A text file gives no Kronos data, so load returns false instead of throwing, and the
		// document keeps the Programs kind it was built with.
		Files.write(text.toPath(), "just some text\n".getBytes());
		DataBank doc = document(text, "Programs");
		assertFalse(doc.load(null));
		assertTrue(doc.hasPrograms());

		File broken = temp(".pcg");
		// A saved two-kind document is cut to half its bytes.
		document(broken, "Programs", "Set Lists").save();
		byte[] bytes = Files.readAllBytes(broken.toPath());
		Files.write(broken.toPath(), Arrays.copyOf(bytes, bytes.length / 2));
		// The reader is built with Combis only. After the failed load it must still have Combis
		// and no Programs, so a failing load does not replace the document's kinds.
		DataBank reader = document(broken, "Combis");
		try
		{
			reader.load(null);
			fail("a truncated file loads");
		}
		catch (IOException e)
		{
			// The exception message must name the file that failed.
			assertTrue(e.getMessage().contains(broken.getName()));
		}
		assertTrue(reader.hasCombis() && !reader.hasPrograms());

		ByteArrayOutputStream unknown = new ByteArrayOutputStream();
		// writeBytes writes the low byte of each char, giving a short made-up byte sequence that
		// load must reject with an IOException.
		new DataOutputStream(unknown).writeBytes("KRNS\0\0\0\1XXXX");
		Files.write(broken.toPath(), unknown.toByteArray());
		// The same reader is loaded again after its earlier failure, and it throws again.
		assertThrows(IOException.class, () -> reader.load(null));
	}
}
