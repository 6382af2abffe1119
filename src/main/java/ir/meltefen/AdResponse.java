package ir.meltefen;

public class AdResponse
{
	public String  title = null;
	public String url = null;
	public int count;
	
}
