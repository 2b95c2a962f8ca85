/*
 * Looks up each type/name argument as a static field of gs.multiscreen.R$type and prints it in
 * hex, or an int array as a braced list.
 */
import java.lang.reflect.Field;

/**
 * Prints the ids of resources named type/name, as in
 * java -cp target/classes example/ResourceId.java layout/main_layout styleable/Switch
 */
public class ResourceId
{
	public static void main(String[] args)
	{
		for (String arg : args)
		{
			int slash = arg.indexOf('/');
			try
			{
				if (slash < 0)
				{
					// An argument without a slash ends in the same catch as an unknown class or
					// field.
					throw new NoSuchFieldException(arg);
				}
				Field field = Class.forName("gs.multiscreen.R$" + arg.substring(0, slash)).getField(arg.substring(slash + 1));
				Object value = field.get(null);
				if (value instanceof int[])
				{
					StringBuilder ids = new StringBuilder("{");
					for (int id : (int[]) value)
					{
						// Only "{" is in the builder before the first id, so it gets a space and
						// later ids a comma.
						ids.append(ids.length() > 1 ? ", " : " ").append(hex(id));
					}
					System.out.println(arg + " = " + ids + " }");
				}
				else
				{
					System.out.println(arg + " = " + hex((Integer) value));
				}
			}
			catch (ReflectiveOperationException e)
			{
				System.out.println(arg + ": no such resource");
			}
		}
	}

	private static String hex(int id)
	{
		return String.format("0x%08x", id);
	}
}
