/*
 * Plain holder for six text values (a name, a credit, a photo, a balance, a title and an app url),
 * filled either through the six-argument constructor or through the setters after the empty one.
 */
package cashapp.makecashapp.app;

public class Data {

    private String Name;
    private String Credit;
    private String Photo;
    private String Balance;
    private  String Title;
    private  String Appurl;

/**
 * The no-argument constructor leaves every field null until a setter runs.
 */
public Data(){}
    /**
     * Arguments are stored in declaration order, with no checks, so any of them may be null or
     * empty.
     */
    public Data(String name, String credit, String photo, String balance , String title , String appurl) {
        Name = name;
        Credit = credit;
        Photo = photo;
        Balance= balance;
        Title = title;
        Appurl = appurl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAppurl() {
        return Appurl;
    }

    public void setAppurl(String appurl) {
        Appurl = appurl;
    }
}
