/*
 * Plain holder for a network's type, generation and integer state; both strings start as null.
 */
package ir.meltefen;

public class NetworkStatus
{
	public String  type = null;
	public String generation = null;
	public int state;
	
}
