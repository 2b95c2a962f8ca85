/*
 * Checks the generated ids in R by reflection. One test splits each id into package byte, type
 * byte and 16-bit entry; the other checks that each styleable index points at the id of the
 * attribute its name gives.
 */
package gs.multiscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest
{
	/** The public ids of the Android framework's attributes that a set names as android_NAME. */
	private static final Map<String, Integer> ANDROID_ATTR = new HashMap<String, Integer>();

	static
	{
		ANDROID_ATTR.put("textSize", 0x01010095);
		ANDROID_ATTR.put("typeface", 0x01010096);
		ANDROID_ATTR.put("textStyle", 0x01010097);
		ANDROID_ATTR.put("textColor", 0x01010098);
		ANDROID_ATTR.put("textColorHighlight", 0x01010099);
		ANDROID_ATTR.put("textColorHint", 0x0101009a);
		ANDROID_ATTR.put("textColorLink", 0x0101009b);
	}

	@Test
	public void eachIdIsPackageTypeAndEntryOnce() throws Exception
	{
		Set<Integer> typeBytes = new HashSet<Integer>();
		Set<Integer> ids = new HashSet<Integer>();
		for (Class<?> type : R.class.getClasses())
		{
			// Styleable holds arrays and indexes rather than ids, so the other test covers it.
			if (type == R.styleable.class)
			{
				continue;
			}
			Field[] fields = type.getFields();
			// The first field's type byte is the one every field of this type must have, and no
			// two types may share it.
			int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
			assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
			for (Field field : fields)
			{
				int id = field.getInt(null);
				String name = type.getSimpleName() + "." + field.getName();
				assertEquals(name + " package", 0x7f, id >>> 24);
				assertEquals(name + " type", typeByte, (id >> 16) & 0xff);
				// With the uniqueness check this forces entries to fill 0 to count-1 exactly, e.g.
				// 3 fields must hold entries 0, 1 and 2.
				assertTrue(name + " entry past the type's count", (id & 0xffff) < fields.length);
				assertTrue(name + " stands twice", ids.add(id));
			}
		}
	}

	@Test
	public void styleableIndexesPointAtTheirAttributes() throws Exception
	{
		Field[] fields = R.styleable.class.getFields();
		for (Field set : fields)
		{
			if (set.getType() != int[].class)
			{
				continue;
			}
			int[] attrs = (int[]) set.get(null);
			boolean[] covered = new boolean[attrs.length];
			String prefix = set.getName() + "_";
			for (Field index : fields)
			{
				if (!index.getName().startsWith(prefix))
				{
					continue;
				}
				String attr = index.getName().substring(prefix.length());
				// Names after android_ come from the table, all others from R.attr.
				int expected = attr.startsWith("android_") ? ANDROID_ATTR.get(attr.substring("android_".length())) : R.attr.class.getField(attr).getInt(null);
				int i = index.getInt(null);
				assertEquals(index.getName(), expected, attrs[i]);
				assertFalse(index.getName() + " shares its index", covered[i]);
				covered[i] = true;
			}
			// With no shared index, every slot covered means the indexes map one-to-one onto the
			// array.
			for (int i = 0; i < covered.length; i++)
			{
				assertTrue(set.getName() + "[" + i + "] has no index", covered[i]);
			}
		}
	}
}
