package partner.eCatrun;

/**
 * The staff dashboard of the larger app, which StartActivity("StaffMainDashBoard") opens. Its
 * content is not part of this project.
 */
public class staffmaindashboard extends android.app.Activity {
}
