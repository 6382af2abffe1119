/*
 * Null-or-empty check returning a boxed Boolean; whitespace-only strings count as non-empty.
 */
package ir.meltefen;

public class StringUtils
{

	public static Boolean isEmpty(String input)
	{
		if (input == null ||  "".equals(input) || input.length() < 1)
		{
			return true;
		}
		return false;
	}

}
