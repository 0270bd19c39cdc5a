package ru.pelraro.portal.util.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.app.Dialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * {@link androidx.fragment.app.DialogFragment} with the same shortened names as {@link Fragment},
 * plus {@code a(Bundle)} for onCreateDialog, {@code a()} for dismiss and {@code b()} for
 * dismissAllowingStateLoss.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {

    /** onViewCreated; an override calls super.a. */
    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    /** onCreate; an override calls super.b. */
    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    /** onActivityCreated; an override calls super.d. */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onSaveInstanceState; an override calls super.e. */
    public void e(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        e(outState);
    }

    /** onStart; an override calls super.f. */
    public void f() {
        super.onStart();
    }

    @Override
    public void onStart() {
        f();
    }

    /** onStop; an override calls super.h. */
    public void h() {
        super.onStop();
    }

    @Override
    public void onStop() {
        h();
    }

    /** onDestroyView; an override calls super.i. */
    public void i() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        i();
    }

    /** onViewStateRestored; an override calls super.k. */
    public void k(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        k(savedInstanceState);
    }

    /** onResume; an override calls super.D. */
    public void D() {
        super.onResume();
    }

    @Override
    public void onResume() {
        D();
    }

    /** onPause; an override calls super.E. */
    public void E() {
        super.onPause();
    }

    @Override
    public void onPause() {
        E();
    }

    /** onDestroy; an override calls super.F. */
    public void F() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        F();
    }

    /** onRequestPermissionsResult; an override calls super.a. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    /** onCreateDialog; an override calls super.a. */
    public Dialog a(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return a(savedInstanceState);
    }

    /** getContext. */
    public final Context p() {
        return getContext();
    }

    /** requireContext. */
    public final Context q() {
        return requireContext();
    }

    /** getActivity. */
    public final FragmentActivity r() {
        return getActivity();
    }

    /** requireActivity. */
    public final FragmentActivity s() {
        return requireActivity();
    }

    /** getViewLifecycleOwner. */
    public final LifecycleOwner j() {
        return getViewLifecycleOwner();
    }

    /** getArguments. */
    public final Bundle m() {
        return getArguments();
    }

    /** setArguments. */
    public final void g(Bundle args) {
        setArguments(args);
    }

    /** getString. */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity. */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    /** requestPermissions. */
    public final void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** setTargetFragment. */
    public final void a(androidx.fragment.app.Fragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }

    /** shouldShowRequestPermissionRationale. */
    public final boolean a(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** setRetainInstance. */
    public final void d(boolean retain) {
        setRetainInstance(retain);
    }

    /** dismiss. */
    public final void a() {
        dismiss();
    }

    /** dismissAllowingStateLoss. */
    public final void b() {
        dismissAllowingStateLoss();
    }
}
