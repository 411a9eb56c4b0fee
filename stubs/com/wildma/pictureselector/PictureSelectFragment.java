// Stand-in for PictureSelector 1.x (com.wildma.pictureselector), which is not served here: the headless fragment that runs the
// gallery (and crop) activities and hands the result to its parent fragment.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.io.File;

public class PictureSelectFragment extends Fragment {

    static final String TAG = "PictureSelectFragment";
    private static final String PICTURE_RESULT = "picture_result";
    private static final int PICK = 1;
    private static final int CROP = 2;

    private int requestCode;
    private boolean cropEnabled;
    private File cropFile;

    static PictureSelectFragment newInstance(int requestCode, boolean cropEnabled) {
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putBoolean("cropEnabled", cropEnabled);
        PictureSelectFragment fragment = new PictureSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PictureSelectFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getArguments().getInt("requestCode");
        cropEnabled = getArguments().getBoolean("cropEnabled");
        if (savedInstanceState == null) {
            // Only the gallery is offered here, while PictureSelector first lets the user choose
            // between taking a photo and picking one from the album.
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            try {
                startActivityForResult(pick, PICK);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity().getApplicationContext(), "没有可用的相册", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            String path = savedInstanceState.getString("cropFile");
            cropFile = path == null ? null : new File(path);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cropFile != null) {
            outState.putString("cropFile", cropFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            // With PictureSelector, a cancelled pick still reaches the caller's onActivityResult,
            // through Android's normal activity result; in this stub a cancel ends silently, and
            // the parent fragment is not called.
            finish();
            return;
        }
        if (code == PICK && data != null && data.getData() != null) {
            if (cropEnabled && crop(data.getData())) {
                return;
            }
            deliver(new PictureBean(null, data.getData(), false));
        } else if (code == CROP && cropFile != null && cropFile.exists()) {
            deliver(new PictureBean(cropFile.getAbsolutePath(), Uri.fromFile(cropFile), true));
        } else {
            finish();
        }
    }

    private boolean crop(Uri source) {
        File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
        cropFile = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(source, "image/*");
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("return-data", false);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        try {
            startActivityForResult(crop, CROP);
            return true;
        } catch (Exception e) {
            // no crop activity: the picture is returned as picked
            return false;
        }
    }

    private void deliver(PictureBean bean) {
        Fragment parent = getParentFragment();
        if (parent != null) {
            parent.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(PICTURE_RESULT, bean));
        }
        finish();
    }

    private void finish() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
