package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.field;
import static co.renmeto.traction.catalog.Views.type;
import static co.renmeto.traction.catalog.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.cache.PrefUtil;
import co.renmeto.data.room.filters.LastUpdateFilter;
import co.renmeto.data.room.objects.TractionProductCategory;
import co.renmeto.data.room.objects.TractionProducts;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Products made from the product list reach the backend and Room. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class ProductJobsTest extends AppTest {

    /** The list shows the products, searches them by name and deletes one on a swipe. */
    @Test
    public void productListSearchesAndDeletes() throws Exception {
        SignedIn.owner();
        ResultActivity activity = saved("Rice 5kg", "4500", "Grains", 1);
        activity.findViewById(R.id.fab_create).performClick();
        fill(activity, "Beans 1kg", "1200", "Grains");
        save(activity, 2);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> withText(root, "Rice 5kg") != null && withText(root, "Beans 1kg") != null);

        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("Bea");
        waitFor(() -> withText(root, "Rice 5kg") == null && withText(root, "Beans 1kg") != null);
        search.setText("");
        waitFor(() -> withText(root, "Rice 5kg") != null);

        // A swipe to the left asks before it deletes.
        RecyclerView list = activity.findViewById(R.id.factory_recycler);
        ItemTouchHelper swipe = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(swipe)).onSwiped(
                list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Product deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A pull on the list fetches what another phone added at the backend since the list's own fetch. */
    @Test
    public void pullToRefreshFetchesProductsAddedElsewhere() throws Exception {
        SignedIn.owner();
        long before = PrefUtil.INSTANCE.lastUpdateFromMap(LastUpdateFilter.Product.getKey());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_allProducts)).setup().get();
        waitFor(() -> PrefUtil.INSTANCE.lastUpdateFromMap(LastUpdateFilter.Product.getKey()) > before);
        String millet = "{\"title\":\"Millet 2kg\",\"description\":\"\",\"image\":\"\",\"price\":900,\"tags\":[],\"manage_stock\":false,"
                + "\"combo\":false,\"re_order\":0,\"purchase_order\":false,\"preferred_vendor\":\"\",\"variation\":false,\"category\":\"Grains\"}";
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(System.getProperty("backend.url")
                        + "v1/businesses/" + AppPref.INSTANCE.getBusinessId() + "/products"))
                .header("Authorization", "Bearer " + AppPref.INSTANCE.getToken()).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(millet)).build(), HttpResponse.BodyHandlers.discarding());

        SwipeRefreshLayout pull = activity.findViewById(R.id.refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> withText(root, "Millet 2kg") != null && !pull.isRefreshing());
    }

    /** Another screen picks a product from the list and gets it back. */
    @Test
    public void pickerReturnsTheTappedProduct() {
        SignedIn.owner();
        ResultActivity creator = saved("Rice 5kg", "4500", "Grains", 1);
        ActivityController<ResultActivity> picker = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_allItemsFragment));
        shadowOf(picker.get()).setCallingActivity(new ComponentName(creator, ResultActivity.class));
        ResultActivity activity = picker.setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> withText(root, "Rice 5kg") != null);
        ((RecyclerView) activity.findViewById(R.id.factory_recycler)).getChildAt(0).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Rice 5kg", ((TractionProducts) shadowOf(activity).getResultIntent().getSerializableExtra("data")).getName());
    }

    /** Name, category, price, a gallery image and a generated barcode. */
    @Test
    public void createdProductIsStored() throws IOException {
        SignedIn.owner();
        ResultActivity activity = productCreate();
        View root = activity.getWindow().getDecorView();
        fill(activity, "Rice 5kg", "4500", "Grains");
        RecyclerView form = activity.findViewById(R.id.factory_recycler);
        // The image row offers camera or gallery; the gallery answers with the picked picture.
        form.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_image).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(activity, null)));
        // The barcode icon generates a code at the backend.
        form.findViewById(R.id.imageView3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_generate_code).performClick();
        waitFor(() -> barcode(form).getText().length() > 0);
        String code = barcode(form).getText().toString();

        save(activity, 1);

        TractionProducts stored = stored().get(0);
        assertEquals("Rice 5kg", stored.getName());
        assertEquals("Grains", stored.getCategory());
        assertEquals(code, stored.getSku());
        assertTrue(stored.getImage(), stored.getImage().contains("/uploads/"));
    }

    /** A camera app that takes the app's capture intent. */
    public static void cameraInstalled() {
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.app";
        cameraApp.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
    }

    /** The image row's camera writes its photo where the app asked; the product is saved with it uploaded. */
    @Test
    public void cameraPhotoIsUploadedWithTheProduct() throws IOException {
        SignedIn.owner();
        cameraInstalled();
        ResultActivity activity = productCreate();
        fill(activity, "Rice 5kg", "4500", "Grains");
        ((RecyclerView) activity.findViewById(R.id.factory_recycler)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        picture(activity, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The form takes the photo a second after the camera answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        save(activity, 1);
        assertTrue(stored().get(0).getImage(), stored().get(0).getImage().contains("/uploads/"));
    }

    /** The variant screen hands back a variant, which the product form lists, edits on a tap and saves with the product. */
    @Test
    public void productIsSavedWithItsEditedVariant() {
        SignedIn.owner();
        Intent variant = variation(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_productItemVariation), "Large", "6000");

        ResultActivity activity = productCreate();
        fill(activity, "Rice", "4500", "Grains");
        View root = activity.getWindow().getDecorView();
        ((View) withText(root, activity.getString(R.string.does_this_product_have_variations)).getParent()).findViewById(R.id.rb_btn_yes).performClick();
        waitFor(() -> withText(root, activity.getString(R.string.add_variations)) != null);
        InventoryJobsTest.row(withText(root, activity.getString(R.string.add_variations))).performClick();
        Intent adder = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(adder, Activity.RESULT_OK, variant);
        waitFor(() -> withText(root, "Large") != null);
        // A tap on the listed variant opens it on the variant screen, whose answer takes its place.
        Views.tap(withText(root, "Large"));
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, variation(editor, null, "6500"));
        save(activity, 1);

        TractionProducts stored = stored().get(0);
        assertTrue(stored.getVariations());
        assertEquals(1, stored.getVarieties().size());
        assertTrue(stored.getVarieties().get(0).getTitle().endsWith("Large"));
        assertEquals(6500, stored.getVarieties().get(0).getPrice());
    }

    /** Runs the variant screen as this intent opens it, types the name (unless kept) and price, and returns its answer. */
    private static Intent variation(Intent intent, String name, String price) {
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent);
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), ResultActivity.class));
        ResultActivity variation = controller.setup().get();
        View form = variation.getWindow().getDecorView();
        waitFor(() -> field(form, variation.getString(R.string.enter_variant_name)) != null);
        if (name != null) type(form, variation.getString(R.string.enter_variant_name), name);
        type(form, "₦ Selling Price", price);
        withText(form, variation.getString(R.string.save)).performClick();
        waitFor(variation::isFinishing);
        return shadowOf(variation).getResultIntent();
    }

    /** Opens the product list from the shared host and taps "+", as the products tile does. */
    static ResultActivity productCreate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_allProducts)).setup().get();
        waitFor(() -> activity.findViewById(R.id.fab_create) != null && activity.findViewById(R.id.fab_create).isShown());
        activity.findViewById(R.id.fab_create).performClick();
        return activity;
    }

    /** A product made through the create form and saved; products is how many Room then holds. */
    static ResultActivity saved(String name, String price, String category, int products) {
        ResultActivity activity = productCreate();
        fill(activity, name, price, category);
        save(activity, products);
        return activity;
    }

    /** Types the name and price; the category row opens the category picker, which answers with the category. */
    static void fill(Activity activity, String name, String price, String category) {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> field(root, activity.getString(R.string.enter_product_name)) != null);
        type(root, activity.getString(R.string.enter_product_name), name);
        type(root, "₦ Selling Price", price);
        field(root, activity.getString(R.string.category)).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        TractionProductCategory picked = new TractionProductCategory();
        picked.setName(category);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    /**
     * The Save button: from the item tab to the stock tab, once that tab's form (built from the stores) is on screen, then
     * the save itself; waits for the products in Room and for the list in place of the form (both have tabs).
     */
    static void save(Activity activity, int products) {
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> CategoryJobsTest.onScreen(withText(root, "Stock management")));
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> stored().size() == products);
        waitFor(() -> activity.findViewById(R.id.btn_action_field) == null
                && CategoryJobsTest.onScreen(activity.findViewById(R.id.fab_create)));
    }

    private static EditText barcode(RecyclerView form) {
        return ((View) form.findViewById(R.id.imageView3).getParent()).findViewById(R.id.item_field);
    }

    static List<TractionProducts> stored() {
        return DataPrefsApplication.Companion.getDb().productDao().myProducts().blockingFirst();
    }

    /** A photo handed over at this address (or the app's FileProvider address of a cached file), as a picker or camera does. */
    private static Uri picture(Activity activity, Uri at) throws IOException {
        File file = new File(activity.getCacheDir(), "shelf.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = at != null ? at : FileProvider.getUriForFile(activity, "co.renmeto.traction.provider", file);
        // Robolectric reads a provider's file descriptors through reflection that this JVM forbids: hand the bytes over.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        return uri;
    }
}
