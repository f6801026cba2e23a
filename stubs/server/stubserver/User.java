/*
 * Stand-in server (see StubServer): a user account, shared by every area of the server.
 */
package stubserver;

public class User {
    public int id;
    public String mobile;
    /** Lowercase hex MD5 of the password, as the app sends it. */
    public String pwd;
    public String userName;
    public String shareCode;
    public String cardNumber;
    /** The recommender's code given at registration. */
    public String regCode;
    public double point;
}
