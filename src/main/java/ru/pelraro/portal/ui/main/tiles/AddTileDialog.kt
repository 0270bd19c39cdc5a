/*
 * Shows a dialog where the user types an address and adds it as a tile, with a single live
 * suggestion shown under the input. Each keystroke goes to the view model, which reports back
 * through tilesLiveData, addResultLiveData and addErrorLiveData. The dialog updates the suggestion
 * row, the enabled state of the insert button, its own closing and error toasts from those
 * reports. All listeners and observers are registered in the show callback, because the positive
 * button only exists once the dialog is shown. The fragment also binds a named Koin scope and
 * reports resume and pause to the view model.
 */
package ru.pelraro.portal.ui.main.tiles

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ext.android.bindScope
import org.koin.androidx.scope.ext.android.getOrCreateScope
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.util.KeyboardHelper
import ru.pelraro.portal.ui.main.tiles.TilesViewModel as AddTileDialogViewModel

class AddTileDialog : AppCompatDialogFragment() {

    private lateinit var addTileEditText: EditText
    private lateinit var addTileSuggestFavicon: ImageView
    private lateinit var addTileSuggestText: TextView
    private lateinit var addTileSuggestContainer: LinearLayout
    /**
     * Assigned only in the show callback, so code that reads it must run from that callback
     * onwards.
     */
    private lateinit var positiveButton: Button

    private val addTileViewModel: AddTileDialogViewModel by inject()

    /**
     * Cancelling goes through the dialog's cancel path rather than a plain dismiss; the keyboard
     * is hidden using the edit text's window.
     */
    private fun dismissAddTile() {
        dialog?.cancel()
        KeyboardHelper.hideKeyboard(addTileEditText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        // A null root is passed because the AlertDialog supplies the container for this view.
        val view = inflater.inflate(R.layout.dialog_add_tile, null)
        addTileEditText = view.findViewById(R.id.add_tile_edit_text)
        addTileSuggestFavicon = view.findViewById(R.id.add_tile_suggest_favicon)
        addTileSuggestText = view.findViewById(R.id.add_tile_suggest_text)
        addTileSuggestContainer = view.findViewById(R.id.add_tile_suggest_container)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.add_tile_dialog_title)
            .setView(view)
            .setPositiveButton(getString(R.string.add_tile_dialog_insert), null)
            .setNegativeButton(getString(R.string.add_tile_dialog_cancel), DialogInterface.OnClickListener { _, _ ->
                dismissAddTile()
            })
        val dialog = builder.create()
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            // getButton returns the button only after the dialog has been shown, which is why this
            // lookup happens here.
            positiveButton = (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            // Own click handler keeps the dialog open until the view model reports the result
            positiveButton.setOnClickListener {
                addTileViewModel.addTileFromButton()
            }
            // The button stays disabled until the tiles observer enables it for a suggestion or an
            // accepted URL.
            positiveButton.isEnabled = false

            addTileEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The full current text is sent on every change; the results come back through
                // tilesLiveData rather than as a return value.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    addTileViewModel.searchTiles(s.toString())
                }
            })

            addTileViewModel.tilesLiveData.observe(this, Observer { tile ->
                positiveButton.isEnabled = if (!tile.link.isBlank()) {
                    addTileSuggestText.text = tile.link
                    GlideApp.with(requireContext()).asBitmap().load(tile.faviconBytes).into(addTileSuggestFavicon)
                    addTileSuggestContainer.visibility = View.VISIBLE
                    true
                } else {
                    addTileSuggestContainer.visibility = View.INVISIBLE
                    addTileViewModel.acceptUrl(addTileEditText.text.toString())
                }
            })

            addTileEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Done is always consumed, even while the button is disabled, so the
                    // keyboard's default Done handling never runs; other actions fall through.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (positiveButton.isEnabled) {
                            addTileViewModel.addTileFromKeyboard()
                        }
                        return true
                    }
                    return false
                }
            })

            addTileSuggestContainer.setOnClickListener {
                addTileViewModel.addSuggestedTile()
            }

            addTileViewModel.addResultLiveData.observe(this, Observer { hideDialog ->
                if (hideDialog) {
                    dismissAddTile()
                }
            })

            addTileViewModel.addErrorLiveData.observe(this, Observer { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            })
        })
        // Focus is requested together with SOFT_INPUT_STATE_VISIBLE, set later, so the keyboard
        // opens with the dialog.
        addTileEditText.requestFocus()
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "tile_add" scope is tied to this fragment's lifecycle, so scoped dependencies live
        // as long as the dialog.
        bindScope(getOrCreateScope("tile_add"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists by now because onCreateDialog has already run.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        addTileViewModel.onSuggestionsShown()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onSuggestionsShown, so the view model sees each visible period open and
        // close.
        addTileViewModel.onSuggestionsHidden()
    }

}
