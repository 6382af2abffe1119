/*
 * Holder whose public fields default to result 0, empty strings and type 1.
 */
package ir.meltefen;

public class AdConfig
{
	public Integer result = 0;
	public String error = "";
	public String url = "";
	public Integer type = 1;
	
}
