/*
 * A document holds up to seven kinds, kept as its children in the order of KINDS; kindOrder maps
 * each node type to that order, and getKind, kindIndex, save and load all depend on it. Items are
 * linked through slots, which hold a kind, a bank code and an index. find resolves a slot's three
 * values to an item, and kindAndBank builds them from an item, so findReferences can match each
 * slot against them. save writes a four-letter magic, a version and then one chunk per kind. load
 * parses the whole file into new kind nodes before it replaces the current children, so a file
 * that fails to parse leaves the document as it was. The registered table models get the
 * document's change notifications as row and data events.
 */
package fenroTec;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import common.FileFormat;
import common.Rows;
import common.model.PatchCollection;
import common.model.PatchSource;
import common.model.UndoableTableModel;
import common.view.AbstractDataBank;
import fenroTec.model.Bank;
import fenroTec.model.BankList;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.combi.CombiList;
import fenroTec.model.drumkit.DrumKitBank;
import fenroTec.model.drumkit.DrumKitBankType;
import fenroTec.model.drumkit.DrumKitList;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.model.misc.MiscItem;
import fenroTec.model.program.ExiBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramList;
import fenroTec.model.setlist.SetListBank;
import fenroTec.model.wavesequence.WaveSequenceBank;
import fenroTec.model.wavesequence.WaveSequenceBankType;
import fenroTec.model.wavesequence.WaveSequenceList;

/** A Kronos document: the kinds it holds, their banks and items, kept in a .pcg or .exw file */
public final class DataBank extends AbstractDataBank
{
	/**
	 * Its presentable name becomes the root's type name, and through the PatchSource constructor
	 * the new document's initial name.
	 */
	public static final DataFlavor FLAVOR = PatchSource.flavor(DataBank.class, "Kronos Data");

	/** The kinds a document may hold, in the order they are shown */
	public static final String[] KINDS = { "Programs", "Combis", "Wave Sequences", "Drum Kits", "Drum Patterns", "Set Lists", "Global Data" };

	/** The chunk id of each kind in a file, in the order of KINDS */
	private static final String[] CHUNKS = { "PROG", "COMB", "WSEQ", "DKIT", "DPAT", "SLST", "MISC" };

	/**
	 * Written after the magic. load rejects a file with any other value.
	 */
	private static final int VERSION = 1;

	/** The names of the program and combi categories, and of the sub-categories in each */
	private static final int PROGRAM_CATEGORIES = 18;
	/**
	 * Combis have fourteen categories where programs have eighteen.
	 */
	private static final int COMBI_CATEGORIES = 14;
	/**
	 * Sub-categories per category, the same count for programs and combis.
	 */
	private static final int SUB_CATEGORIES = 8;

	/**
	 * The models that nodeChanged, nodeInserted, nodeRemoved and update notify; addTableModel
	 * registers them.
	 */
	private final Vector<UndoableTableModel> tableModels = new Vector<>();

	/** A document in a file of a format, holding a new initialised kind for each name in info */
	public DataBank(File file, FileFormat fileFormat, Vector info)
	{
		super(FLAVOR, file, fileFormat);
		// Each entry of info must be a String. A name createKind does not know still yields a
		// MiscItem.
		for (Object kind : info)
			add(createKind((String)kind));
		// Building the kinds marks nodes as modified (for example, setNumber on each drum pattern
		// calls changed), so the new document is reset to unmodified here.
		clearModified();
	}

	/** A new kind, with all its banks and items initialised */
	public static PatchSource createKind(String name)
	{
		// Any name other than the six matched here, "Global Data" included, falls to the default
		// and gives the other-data node.
		switch (name)
		{
		case "Programs":
			ProgramList programs = new ProgramList();
			for (ProgramBankType number : ProgramBankType.values())
				programs.add(new ProgramBank(number));
			return programs;
		case "Combis":
			CombiList combis = new CombiList();
			for (CombiBankType number : CombiBankType.values())
				combis.add(new CombiBank(number));
			return combis;
		case "Wave Sequences":
			WaveSequenceList sequences = new WaveSequenceList();
			for (WaveSequenceBankType number : WaveSequenceBankType.values())
				sequences.add(new WaveSequenceBank(number));
			return sequences;
		case "Drum Kits":
			DrumKitList kits = new DrumKitList();
			for (DrumKitBankType number : DrumKitBankType.values())
				kits.add(new DrumKitBank(number));
			return kits;
		case "Drum Patterns":
			DrumPatternBank patterns = new DrumPatternBank();
			// Sixteen patterns get their numbers 0 to 15 kept explicitly, so getNumber does not
			// fall back to their position.
			for (int i = 0; i < 16; i++)
			{
				DrumPattern pattern = new DrumPattern();
				pattern.setNumber(i);
				patterns.add(pattern);
			}
			return patterns;
		case "Set Lists":
			return new SetListBank();
		default:
			return new MiscItem();
		}
	}

	/** The place of a kind in KINDS */
	private static int kindOrder(PatchSource kind)
	{
		// The array order must match KINDS and CHUNKS, because the result indexes both.
		Class<?>[] types = { ProgramList.class, CombiList.class, WaveSequenceList.class, DrumKitList.class, DrumPatternBank.class, SetListBank.class, MiscItem.class };
		int order = 0;
		// kind must be an instance of one of the seven types.
		while (!types[order].isInstance(kind))
			order++;
		return order;
	}

	/** The index at which a kind belongs among the kinds present */
	public int kindIndex(PatchSource kind)
	{
		int index = 0;
		// Children stay sorted by kindOrder, so this gives the sorted insertion point. For
		// example, with Programs (0) and Drum Kits (3) present, Combis (1) gives index 1.
		while (index < getCount() && kindOrder(getItem(index)) < kindOrder(kind))
			index++;
		return index;
	}

	/** The kind of an order present, or null */
	private PatchSource getKind(int order)
	{
		for (PatchSource kind : children)
			if (kindOrder(kind) == order)
				return kind;
		return null;
	}

	public boolean hasPrograms()
	{
		return getKind(0) != null;
	}

	public boolean hasCombis()
	{
		return getKind(1) != null;
	}

	public boolean hasWaveSequences()
	{
		return getKind(2) != null;
	}

	public boolean hasDrumKits()
	{
		return getKind(3) != null;
	}

	public boolean hasDrumPatterns()
	{
		return getKind(4) != null;
	}

	public boolean hasSetLists()
	{
		return getKind(5) != null;
	}

	/** The number of kinds present that have a table: all but the other data */
	public int getDataTypeCount()
	{
		// For example, Programs, Combis and Global Data present gives 2.
		return getOtherData() == null ? getCount() : getCount() - 1;
	}

	public ProgramList getProgramBanks()
	{
		return (ProgramList)getKind(0);
	}

	public CombiList getCombiBanks()
	{
		return (CombiList)getKind(1);
	}

	public WaveSequenceList getWaveSequenceBanks()
	{
		return (WaveSequenceList)getKind(2);
	}

	public DrumKitList getDrumKitBanks()
	{
		return (DrumKitList)getKind(3);
	}

	public DrumPatternBank getDrumPatterns()
	{
		return (DrumPatternBank)getKind(4);
	}

	public SetListBank getSetLists()
	{
		return (SetListBank)getKind(5);
	}

	public MiscItem getOtherData()
	{
		return (MiscItem)getKind(6);
	}

	public ProgramBank getProgramBank(ProgramBankType number)
	{
		// These bank getters expect their kind to be present; getProgramBanks and the others
		// return null otherwise.
		return getProgramBanks().getBank(number);
	}

	public CombiBank getCombiBank(CombiBankType number)
	{
		return getCombiBanks().getBank(number);
	}

	public WaveSequenceBank getWaveSequenceBank(WaveSequenceBankType number)
	{
		return getWaveSequenceBanks().getBank(number);
	}

	public DrumKitBank getDrumKitBank(DrumKitBankType number)
	{
		return getDrumKitBanks().getBank(number);
	}

	/** The item a slot points at, or null */
	public PatchSource find(int kind, int bankCode, int index)
	{
		// A negative index means the slot is empty, so the search is skipped.
		PatchSource list = index < 0 ? null : getKind(kind);
		if (list == null)
			return null;
		for (int i = 0; i < list.getCount(); i++)
		{
			PatchSource item = list.getItem(i);
			// A drum pattern is matched by its kept number alone, and bankCode is ignored. In a
			// bank list, the bank with the matching offset is chosen, and the index must lie
			// inside it. For example, kind 0 with bank code 3 and index 10 returns item 10 of the
			// program bank whose offset is 3, if that bank has more than ten items.
			if (kind == Slot.DRUM_PATTERN ? item.getNumber() == index : ((Bank<?, ?>)item).getOffset() == bankCode && index < item.getCount())
				return kind == Slot.DRUM_PATTERN ? item : item.getItem(index);
		}
		return null;
	}

	/** For an item a slot can point at: its kind, bank code and index as a slot keeps them; else null */
	public int[] kindAndBank(PatchSource item)
	{
		// This must agree with find: a drum pattern is located by its number with bank code 0.
		if (item instanceof DrumPattern)
			return new int[] { Slot.DRUM_PATTERN, 0, item.getNumber() };
		// Only an item whose parent is a Bank, and whose bank has a parent of its own, can be
		// pointed at. A bank, a kind or the root gives null.
		if (!(item.getBank() instanceof Bank) || item.getBank().getBank() == null)
			return null;
		// The index is the item's position in its bank, the same value that find uses with
		// getItem.
		return new int[] { kindOrder(item.getBank().getBank()), ((Bank<?, ?>)item.getBank()).getOffset(), item.getPosition() };
	}

	/** Every slot of the document */
	public Vector<Slot> getSlots()
	{
		Vector<Slot> slots = new Vector<>();
		// Depth-first walk from the root, collecting slots in tree order.
		addSlots(this, slots);
		return slots;
	}

	private static void addSlots(PatchSource node, Vector<Slot> slots)
	{
		if (node instanceof Slot)
			slots.add((Slot)node);
		for (int i = 0; i < node.getCount(); i++)
			addSlots(node.getItem(i), slots);
	}

	/** Every slot that points at an item */
	public Vector<Slot> findReferences(PatchSource item)
	{
		Vector<Slot> references = new Vector<>();
		int[] target = kindAndBank(item);
		// An item that no slot can point at has no references, and an empty vector is returned.
		if (target != null)
			for (Slot slot : getSlots())
				if (slot.pointsAt(target[0], target[1], target[2]))
					references.add(slot);
		return references;
	}

	/** True when some slot points at the item */
	public boolean hasReferences(Object item)
	{
		// Anything that is not a node, including null, counts as unreferenced.
		return item instanceof PatchSource && !findReferences((PatchSource)item).isEmpty();
	}

	private static Vector<String> names(String format, int count, int category)
	{
		Vector<String> names = new Vector<>();
		for (int i = 0; i < count; i++)
			names.add(String.format(format, category, i));
		return names;
	}

	public Vector<String> getProgramCategories()
	{
		return names("Category %2$02d", PROGRAM_CATEGORIES, 0);
	}

	public Vector<String> getCombiCategories()
	{
		return names("Category %2$02d", COMBI_CATEGORIES, 0);
	}

	/** The sub-categories of a category */
	public Vector<String> getProgramSubCategories(int category)
	{
		return names("Sub %02d.%d", SUB_CATEGORIES, category);
	}

	public Vector<String> getCombiSubCategories(int category)
	{
		return getProgramSubCategories(category);
	}

	public String getProgramCategoryName(int category)
	{
		// Throws when category is outside 0 to 17. The combi and sub-category lookups have the
		// same range rule.
		return getProgramCategories().get(category);
	}

	public String getProgramSubCategoryName(int category, int subCategory)
	{
		return getProgramSubCategories(category).get(subCategory);
	}

	public String getCombiCategoryName(int category)
	{
		return getCombiCategories().get(category);
	}

	public String getCombiSubCategoryName(int category, int subCategory)
	{
		return getCombiSubCategories(category).get(subCategory);
	}

	/** The category of a name, -1 when there is none */
	public int findProgramCategory(String name)
	{
		// Exact match against the generated names, so a name differing only in case or spacing
		// gives -1.
		return getProgramCategories().indexOf(name);
	}

	public int findProgramSubCategory(int category, String name)
	{
		return getProgramSubCategories(category).indexOf(name);
	}

	public int findCombiCategory(String name)
	{
		return getCombiCategories().indexOf(name);
	}

	public int findCombiSubCategory(int category, String name)
	{
		return getCombiSubCategories(category).indexOf(name);
	}

	/** The labels of the eight sections of the bank at an index of a list */
	private static Vector<String> getSections(BankList<?, ?> list, int bankIndex)
	{
		PatchSource bank = list.getItem(bankIndex);
		// Uses the same section size as PatchSource.getSectionIndex, so labels line up with the
		// section an item reports. For 128 items the size is 16, the first label ends "000-015"
		// and the last ends "112-127".
		int size = (bank.getCount() + 7) / 8;
		Vector<String> sections = new Vector<>();
		for (int i = 0; i < 8; i++)
			sections.add(String.format("%s %03d-%03d", bank, i * size, Math.min(bank.getCount(), (i + 1) * size) - 1));
		return sections;
	}

	public Vector<String> getProgramSections(int bankIndex)
	{
		return getSections(getProgramBanks(), bankIndex);
	}

	public Vector<String> getCombiSections(int bankIndex)
	{
		return getSections(getCombiBanks(), bankIndex);
	}

	public Vector<String> getDrumKitSections(int bankIndex)
	{
		return getSections(getDrumKitBanks(), bankIndex);
	}

	/** Tell a table model of every change */
	public void addTableModel(UndoableTableModel model)
	{
		tableModels.add(model);
	}

	@Override
	protected void nodeChanged(PatchSource node)
	{
		// Any change anywhere below the root refreshes every registered table completely.
		update();
	}

	/** The row of an inserted item is the one to show */
	@Override
	protected void nodeInserted(PatchSource item)
	{
		// The position inside the item's own collection, which is also the row fired to every
		// model.
		int row = item.getPosition();
		// Records the row through Rows before any model hears of the insert.
		Rows.set(row);
		for (UndoableTableModel model : tableModels)
			model.fireTableRowsInserted(row, row);
	}

	@Override
	protected void nodeRemoved(int index)
	{
		// Each model is told of the removed index as a single deleted row.
		for (UndoableTableModel model : tableModels)
			model.fireTableRowsDeleted(index, index);
	}

	@Override
	public void update()
	{
		for (UndoableTableModel model : tableModels)
			model.fireTableDataChanged();
	}

	/** Added to the file name while the document is modified */
	public String getNameSuffix()
	{
		return isModified() ? " *" : "";
	}

	/** One "Add <kind>" item for each kind the document lacks */
	public void addMenuItems(JPopupMenu popup, ActionListener addItemAction)
	{
		for (String name : KINDS)
		{
			// A full kind is built for each name only to learn its order; for a missing kind, that
			// node is also the one handed to the listener.
			PatchSource kind = createKind(name);
			if (getKind(kindOrder(kind)) == null)
			{
				JMenuItem item = new JMenuItem("Add " + name);
				// The listener reads the node to add, the document it goes into and its sorted
				// index from these client properties.
				item.putClientProperty("Add", kind);
				item.putClientProperty("To", this);
				item.putClientProperty("At", kindIndex(kind));
				item.addActionListener(addItemAction);
				popup.add(item);
			}
		}
	}

	/** True when saving in a format means converting to it */
	public boolean needsConversion(FileFormat format)
	{
		// True only when the target differs from the current format and is one of the two formats
		// this document reads and writes.
		return format != fileFormat && (format == FileFormat.KRONOS_PCG || format == FileFormat.KRONOS_WORKSPACE);
	}

	/** The same data in the other file format: a new document taking over this one's kinds */
	@Override
	public AbstractDataBank convertFormat()
	{
		// Swaps between the two formats while keeping the same file.
		DataBank converted = new DataBank(getFile(), fileFormat == FileFormat.KRONOS_WORKSPACE ? FileFormat.KRONOS_PCG : FileFormat.KRONOS_WORKSPACE, new Vector<>());
		// The loop runs over a snapshot of the children, so every kind is taken over in order even
		// if adding it to the new document alters this list.
		for (PatchSource kind : new Vector<>(children))
			converted.add(kind);
		// Shares the edit support, so the undo history continues across the conversion.
		converted.setEditSupport(getEditSupport());
		return converted;
	}

	/** The magic a file of a format starts with */
	private static String magic(FileFormat format)
	{
		// Both magics are four ASCII letters, read back by load as exactly four bytes.
		return format == FileFormat.KRONOS_WORKSPACE ? "KRNW" : "KRNS";
	}

	@Override
	public void save() throws IOException
	{
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(getFile()))))
		{
			// writeBytes keeps only the low byte of each char, which is enough for the ASCII magic
			// and chunk ids.
			out.writeBytes(magic(fileFormat));
			out.writeInt(VERSION);
			for (PatchSource kind : children)
			{
				// Chunk id of the kind, found through kindOrder.
				out.writeBytes(CHUNKS[kindOrder(kind)]);
				if (kind instanceof BankList)
				{
					out.writeInt(kind.getCount());
					for (int i = 0; i < kind.getCount(); i++)
					{
						// Each bank is written as one offset byte, then for programs a flag
						// telling whether it is an ExiBank, then its items.
						out.writeByte(((Bank<?, ?>)kind.getItem(i)).getOffset());
						if (kind instanceof ProgramList)
							out.writeBoolean(kind.getItem(i) instanceof ExiBank);
						writeItems(out, kind.getItem(i));
					}
				}
				else if (kind instanceof MiscItem)
					writeItem(out, kind);
				else
				{
					if (kind instanceof DrumPatternBank)
						out.writeBoolean(((DrumPatternBank)kind).isLocked());
					out.writeInt(kind.getCount());
					writeItems(out, kind);
				}
			}
		}
	}

	private static void writeItems(DataOutputStream out, PatchSource collection) throws IOException
	{
		for (int i = 0; i < collection.getCount(); i++)
			writeItem(out, collection.getItem(i));
	}

	/** An item: name, category, sub-category, number where kept, parameter bytes, slot references */
	private static void writeItem(DataOutputStream out, PatchSource item) throws IOException
	{
		// writeUTF puts a two-byte length before the modified UTF-8 text.
		out.writeUTF(item.getName());
		// Category and sub-category each keep only their low 8 bits.
		out.writeByte(item.getCategory());
		out.writeByte(item.getSubCategory());
		if (item instanceof DrumPattern)
			out.writeInt(item.getNumber());
		// The parameter bytes are written with no length; load reads back as many as the new
		// item's data array holds.
		out.write(item.getData());
		for (int i = 0; i < item.getCount(); i++)
		{
			// Every child of a written item is taken to be a Slot.
			Slot slot = (Slot)item.getItem(i);
			out.writeByte(slot.getKind());
			out.writeByte(slot.getBankCode());
			// Bank code as a byte, then the index as a signed short, so -1 for an empty slot
			// survives the round trip.
			out.writeShort(slot.getIndex());
		}
	}

	/** Read the file; false when it does not start as a Kronos file, an exception when it is broken */
	@Override
	public boolean load(Component parent) throws IOException
	{
		Vector<PatchSource> kinds = new Vector<>();
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(getFile()))))
		{
			byte[] bytes = new byte[4];
			// A file shorter than four bytes gives an empty magic. That matches neither magic, so
			// load returns false.
			String magic = in.read(bytes) == 4 ? new String(bytes, "US-ASCII") : "";
			// The format comes from the magic. Anything other than the workspace magic is tried as
			// the other format and then fails the check below.
			FileFormat format = magic.equals(magic(FileFormat.KRONOS_WORKSPACE)) ? FileFormat.KRONOS_WORKSPACE : FileFormat.KRONOS_PCG;
			if (!magic.equals(magic(format)))
				return false;
			if (in.readInt() != VERSION)
				throw new IOException("Unknown version of \"" + getFile().getName() + "\"");
			byte[] chunk = new byte[4];
			// Reading a single byte first lets a clean end of file end the loop. A chunk cut off
			// after that byte throws EOFException, which is reported as a file that ends too
			// early.
			while (in.read(chunk, 0, 1) == 1)
			{
				in.readFully(chunk, 1, 3);
				int order = Arrays.asList(CHUNKS).indexOf(new String(chunk, "US-ASCII"));
				if (order < 0)
					throw new IOException("Unknown data in \"" + getFile().getName() + "\"");
				kinds.add(readKind(in, order));
			}
			// The format is only taken over once the whole file has been parsed.
			fileFormat = format;
		}
		catch (EOFException e)
		{
			throw new IOException("\"" + getFile().getName() + "\" ends too early", e);
		}
		// The old kinds are replaced only now, after parsing has succeeded.
		while (getCount() > 0)
			remove(0);
		for (PatchSource kind : kinds)
			add(kind);
		return true;
	}

	/** Read one kind's chunk into a new kind node */
	@SuppressWarnings("unchecked")
	private static PatchSource readKind(DataInputStream in, int order) throws IOException
	{
		PatchSource kind = createKind(KINDS[order]);
		if (kind instanceof BankList)
		{
			Vector<PatchSource> banks = new Vector<>();
			// Removes the freshly built banks, keeping their order: going backwards while
			// inserting at 0 leaves bank i at index i.
			for (int i = kind.getCount() - 1; i >= 0; i--)
				banks.add(0, ((BankList<?, ?>)kind).remove(i));
			for (int count = in.readInt(); count > 0; count--)
			{
				// The code read is used as an index into the built banks. Banks that the file does
				// not list are left out of the kind.
				int code = in.readUnsignedByte();
				PatchSource bank = banks.get(code);
				// For programs, a set flag replaces the built bank with a new ExiBank of the bank
				// type at that index.
				if (kind instanceof ProgramList && in.readBoolean())
					bank = new ExiBank(ProgramBankType.values()[code]);
				// Reads as many items as the bank was built with, so the file must hold exactly
				// that many.
				readItems(in, bank, bank.getCount());
				((PatchCollection<PatchSource>)kind).add(bank);
			}
		}
		else if (kind instanceof MiscItem)
			readItem(in, kind);
		else
		{
			if (kind instanceof DrumPatternBank)
			{
				((DrumPatternBank)kind).setLocked(in.readBoolean());
				// The sixteen default patterns are dropped, and the file's count decides how many
				// there are.
				while (kind.getCount() > 0)
					((DrumPatternBank)kind).remove(0);
			}
			int count = in.readInt();
			// Fresh patterns are added up to the count read, then filled in order.
			for (int i = kind.getCount(); i < count; i++)
				((DrumPatternBank)kind).add(new DrumPattern());
			readItems(in, kind, count);
		}
		return kind;
	}

	private static void readItems(DataInputStream in, PatchSource collection, int count) throws IOException
	{
		for (int i = 0; i < count; i++)
			readItem(in, collection.getItem(i));
	}

	private static void readItem(DataInputStream in, PatchSource item) throws IOException
	{
		// These setters apply their usual rules, so a name longer than the maximum is cut and the
		// item is marked modified.
		item.setName(in.readUTF());
		item.setCategory(in.readUnsignedByte());
		item.setSubCategory(in.readUnsignedByte());
		if (item instanceof DrumPattern)
			item.setNumber(in.readInt());
		// Fills the whole data array, so its length fixes how many bytes are read.
		in.readFully(item.getData());
		for (int i = 0; i < item.getCount(); i++)
			((Slot)item.getItem(i)).point(in.readUnsignedByte(), in.readUnsignedByte(), in.readShort());
	}
}
