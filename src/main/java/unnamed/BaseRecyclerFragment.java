/*
 * Inflates a list layout and wires its RecyclerView into the concrete subclass, which every cast
 * here requires to be a GroupFragment, or a ClassCastException follows. onCreateView stores the
 * RecyclerView in the subclass field before onActivityCreated reads it. The RecyclerView then gets
 * a layout manager and an adapter that share the subclass's matchingItems list.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

public abstract class BaseRecyclerFragment extends Fragment implements View.OnClickListener
{
	public ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_notebook_list, container, false);
		((GroupFragment)this).recyclerView = view.findViewById(R.id.notebook_recycler);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The dialog cannot be dismissed by back or outside taps, so whoever shows it must dismiss
		// it in code.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setCancelable(false);

		GroupFragment fragment = (GroupFragment)this;
		// A grid with a span count of 1 lays items out as a single vertical column.
		LinearLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 1);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		fragment.recyclerView.setLayoutManager(layoutManager);
		// The selection helper and the adapter receive the same matchingItems list, so changes to
		// that list reach both.
		ItemSelectionHelper helper = new ItemSelectionHelper(2, fragment.recyclerView, fragment.matchingItems);
		fragment.recyclerView.setAdapter(new ExpressAdapter(fragment.matchingItems, fragment.widget, helper));
	}

	@Override
	public void onClick(View view)
	{
	}
}
