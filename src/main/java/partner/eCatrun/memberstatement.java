package partner.eCatrun;

// Type only: a module of the larger app that this project holds as a field; none of its members is called.
public class memberstatement {
}
