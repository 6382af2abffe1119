package ir.meltefen;

public class AdConfig
{
	public Integer priority = 0;
	public String title = "";
	public String message = "";
	public Integer type = 1;
	
}
