/*
 * Loads the cities with their services from the panel API, fills a city spinner, preselects the
 * user's own city from a second call, and shows the selected city's services in a three-column
 * grid; a button then posts a service request and opens the chosen service's landing page. Control
 * runs from onViewCreated to bindView and then init, which reads tower, suite, mobile and role
 * from the hosting ActDashboard, starts the cities call and wires the order button. The cities
 * response feeds setSpinnerCities, which starts getUserCity and installs the selection listener;
 * each selection goes through findServices to set cityID and rebuild the grid. The order uses
 * cityID and the first entry of the shared Global.modelRetroGetCityServicesData list. Each
 * callback that runs while the fragment is attached dismisses the activity's loading dialog and
 * shows a Snackbar on any error.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetBaseUserCity;
import com.cyviza.apartment.Api.RetroGetCitiesDataForServices;
import com.cyviza.apartment.Api.RetroGetCitiesServices;
import com.cyviza.apartment.Api.RetroGetCityServicesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterOurServiceHomeServicesList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be an ActDashboard, because init and the callbacks cast the activity to it for the
 * user fields and the shared loadingDialog.
 */
public class FragmentOurServiceHomeServicesList extends Fragment
{
	private Button fragment_home_services_list_btn_send_order;
	private TextView fragment_our_service_home_service_list_tv_no_data;
	private View rootView;
	private Spinner fragment_home_services_list_spinner_cities;
	private ArrayAdapter<String> adapterSpCities;
	/**
	 * Holds the cities response so that findServices can search it by name; it is assigned before
	 * the spinner gets its adapter, so it is set whenever a selection fires.
	 */
	private ArrayList<RetroGetCitiesDataForServices> retroGetCitiesServicesList;
	private RecyclerView fragment_home_services_list_recycler;
	private AdapterOurServiceHomeServicesList adapterOurServiceHomeServicesList;
	/**
	 * cityID and serviceID stay null until a city is selected and an order is sent;
	 * request_service receives whatever cityID holds at the moment of the click.
	 */
	private String towerId, suiteId, mobile, role, serviceID, cityID;
	/**
	 * City names in response order, so spinner position i names entry i of
	 * retroGetCitiesServicesList.
	 */
	private List<String> spData;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_our_service_home_services_list, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// bindView has to run first, since init wires the button and later steps use the views it
		// looks up.
		bindView();
		init();
	}

	private void bindView()
	{
		fragment_home_services_list_recycler = rootView.findViewById(R.id.fragment_home_services_list_recycler);
		fragment_our_service_home_service_list_tv_no_data = rootView.findViewById(R.id.fragment_our_service_home_service_list_tv_no_data);
		fragment_home_services_list_spinner_cities = rootView.findViewById(R.id.fragment_home_services_list_spinner_cities);
		fragment_home_services_list_btn_send_order = rootView.findViewById(R.id.fragment_home_services_list_btn_send_order);
	}

	private void init()
	{

		// These four values are read once here; later changes on the activity are not seen by this
		// fragment.
		towerId = ((ActDashboard) requireActivity()).towerId;
		suiteId = ((ActDashboard) requireActivity()).suiteId;
		mobile = ((ActDashboard) requireActivity()).userMobile;
		role = String.valueOf(((ActDashboard) requireActivity()).userRole);
		getCitiesAndServicesFromApi();
		sendOrder();
	}

	private void getCitiesAndServicesFromApi()
	{
		((ActDashboard) requireActivity()).loadingDialog.show();
		RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
		Call<RetroGetCitiesServices> call = retroBaseApi.get_cities_services();
		call.enqueue(new Callback<RetroGetCitiesServices>()
		{
			@Override
			public void onResponse(Call<RetroGetCitiesServices> call, Response<RetroGetCitiesServices> response)
			{
				// A response can arrive after the fragment is detached, and without this return
				// requireActivity and getString would throw IllegalStateException.
				if (!isAdded()) return;
				if (response.isSuccessful())
				{
					RetroGetCitiesServices publicGlass = response.body();
					if (publicGlass != null)
					{
						int dataStatus = publicGlass.getStatus();
						String dataMessage = publicGlass.getMessage();
						Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);
						if (dataStatus == 1)
						{
							((ActDashboard) getActivity()).loadingDialog.dismiss();
							// An empty city list shows the no-data text in place of the grid, and
							// the spinner is left without an adapter.
							if (publicGlass.getData().size() > 0)
							{
								retroGetCitiesServicesList = new ArrayList<>();
								retroGetCitiesServicesList = publicGlass.getData();
								spData = new ArrayList<>();
								for (int i = 0; i < publicGlass.getData().size(); i++)
								{
									spData.add(publicGlass.getData().get(i).getCityName());
								}
								setSpinnerCities(spData);
							} else
							{
								noData();
							}
						} else
						{
							((ActDashboard) requireActivity()).loadingDialog.dismiss();
							Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
									.setAction("هشدار", null).show();
						}
					} else
					{
						((ActDashboard) requireActivity()).loadingDialog.dismiss();
						Log.e("CyviZa", "ProblemAtEndPoint");
						Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
								.setAction("هشدار", null).show();
					}
				} else
				{
					Utiles.Log("failedToGetAPI ||| ");
					((ActDashboard) requireActivity()).loadingDialog.dismiss();
					Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
							.setAction("هشدار", null).show();
				}
			}

			@Override
			public void onFailure(Call<RetroGetCitiesServices> call, Throwable t)
			{
				if (!isAdded()) return;
				((ActDashboard) requireActivity()).loadingDialog.dismiss();
				Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
						.setAction("هشدار", null).show();
				Log.e("onFailure", "" + t.getMessage());
			}
		});
	}

	private void getUserCity()
	{
		// A null suite becomes "" here, and sendOrder later turns "" into "0", so a missing suite
		// is sent as "0".
		if (suiteId == null)
		{
			suiteId = "";
		}
		((ActDashboard) requireActivity()).loadingDialog.show();
		RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
		// Only the mobile number identifies the user; the city name of the first returned entry is
		// what gets used.
		Call<RetroGetBaseUserCity> call = retroBaseApi.get_user_city(mobile);
		call.enqueue(new Callback<RetroGetBaseUserCity>()
		{
			@Override
			public void onResponse(Call<RetroGetBaseUserCity> call, Response<RetroGetBaseUserCity> response)
			{
				if (!isAdded()) return;
				if (response.isSuccessful())
				{
					RetroGetBaseUserCity publicGlass = response.body();
					if (publicGlass != null)
					{
						int dataStatus = publicGlass.getStatus();
						String dataMessage = publicGlass.getMessage();
						Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);
						if (dataStatus == 1)
						{
							((ActDashboard) getActivity()).loadingDialog.dismiss();
							if (publicGlass.getData().size() > 0)
							{
								// preselect the user's own city in the spinner
								int index = adapterSpCities.getPosition(publicGlass.getData().get(0).getCityName());
								fragment_home_services_list_spinner_cities.setSelection(index);
							}
						} else
						{
							((ActDashboard) requireActivity()).loadingDialog.dismiss();
							Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
									.setAction("هشدار", null).show();
						}
					} else
					{
						((ActDashboard) requireActivity()).loadingDialog.dismiss();
						Log.e("CyviZa", "ProblemAtEndPoint");
						Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
								.setAction("هشدار", null).show();
					}
				} else
				{
					Utiles.Log("failedToGetAPI ||| ");
					((ActDashboard) requireActivity()).loadingDialog.dismiss();
					Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
							.setAction("هشدار", null).show();
				}
			}

			@Override
			public void onFailure(Call<RetroGetBaseUserCity> call, Throwable t)
			{
				if (!isAdded()) return;
				((ActDashboard) requireActivity()).loadingDialog.dismiss();
				Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
						.setAction("هشدار", null).show();
				Log.e("onFailure", "" + t.getMessage());
			}
		});
	}

	private void setSpinnerCities(List<String> spData)
	{
		// The adapter wraps spData directly, so the spinner's positions follow the order of the
		// API response.
		adapterSpCities = new ArrayAdapter<>(Global.appContext, android.R.layout.simple_spinner_dropdown_item, spData);
		fragment_home_services_list_spinner_cities.setAdapter(adapterSpCities);
		// getUserCity answers asynchronously, so its setSelection lands after onClickSpinner below
		// has installed the listener, and that selection then loads the user's city services.
		getUserCity();
		onClickSpinner();
	}

	private void onClickSpinner()
	{
		fragment_home_services_list_spinner_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				// The spinner also reports its initial position once it is laid out, so the first
				// city's services show before getUserCity answers.
				String selectedCityName = arg0.getItemAtPosition(arg2).toString();
				findServices(selectedCityName);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
	}

	private void findServices(String cityName)
	{
		// The first entry whose name equals cityName wins; with no match, cityID and the grid keep
		// their previous values.
		for (int i = 0; i < retroGetCitiesServicesList.size(); i++)
		{
			if (retroGetCitiesServicesList.get(i).getCityName().equals(cityName))
			{
				cityID = retroGetCitiesServicesList.get(i).getCityID();
				setRecyclerServicesList(retroGetCitiesServicesList.get(i).getServices());
				break;
			}
		}
	}

	private void setRecyclerServicesList(List<RetroGetCityServicesData> services)
	{
		// Each service is copied into a new object with R.color.grayEdtLine and false as its last
		// two arguments, so every city change starts the grid from these default values.
		List<RetroGetCityServicesData> newServices = new ArrayList<>();
		for (int i = 0; i < services.size(); i++)
		{
			String serviceID = services.get(i).getServiceID();
			String serviceName = services.get(i).getServiceName();
			String landingPageUrl = services.get(i).getLandingPageUrl();
			newServices.add(new RetroGetCityServicesData(serviceID, serviceName, landingPageUrl, R.color.grayEdtLine, false));
		}
		// A new adapter is built on every selection and replaces the previous one on the same
		// RecyclerView.
		adapterOurServiceHomeServicesList = new AdapterOurServiceHomeServicesList(requireActivity(), newServices);
		fragment_home_services_list_recycler.setHasFixedSize(false);
		// Three columns per row, so a city with 7 services fills 3 rows with 3, 3 and 1 items.
		GridLayoutManager glm = new GridLayoutManager(Global.appContext, 3);
		fragment_home_services_list_recycler.setLayoutManager(glm);
		fragment_home_services_list_recycler.setAdapter(adapterOurServiceHomeServicesList);
		adapterOurServiceHomeServicesList.notifyDataSetChanged();
	}

	private void noData()
	{
		// The grid is hidden and the message is shown; nothing here makes the grid visible again.
		fragment_home_services_list_recycler.setVisibility(View.GONE);
		fragment_our_service_home_service_list_tv_no_data.setVisibility(View.VISIBLE);
	}

	private void sendOrder()
	{
		fragment_home_services_list_btn_send_order.setOnClickListener(v ->
		{
			// The order reads the shared Global list rather than this fragment's adapter, and an
			// empty list stops it with a prompt to pick a service.
			if (Global.modelRetroGetCityServicesData.size() == 0)
			{
				Snackbar.make(rootView, getString(R.string.our_service_home_please_select_service), Snackbar.LENGTH_LONG)
						.setAction("هشدار", null).show();
			} else
			{
				// Only the first entry of the shared list is ordered, even if it holds several.
				serviceID = Global.modelRetroGetCityServicesData.get(0).getServiceID();
				// The server gets "0" for both a null and an empty suite.
				if (suiteId == null || suiteId.equals(""))
				{
					suiteId = "0";
				}
				((ActDashboard) requireActivity()).loadingDialog.show();
				RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
				// cityID comes from the last findServices match and role from init; the literal
				// "1" is sent as it stands.
				Call<RetroBaseMessage> call = retroBaseApi.request_service(mobile, towerId, suiteId, serviceID, "1", role, cityID);
				call.enqueue(new Callback<RetroBaseMessage>()
				{
					@Override
					public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response)
					{
						if (!isAdded()) return;
						if (response.isSuccessful())
						{
							RetroBaseMessage publicGlass = response.body();
							if (publicGlass != null)
							{
								int dataStatus = publicGlass.getStatus();
								String dataMessage = publicGlass.getMessage();
								Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);
								if (dataStatus == 1)
								{
									((ActDashboard) requireActivity()).loadingDialog.dismiss();
									// The landing page opens only when the server returns status
									// 1; other statuses show the server's message.
									openServiceUrl(Global.modelRetroGetCityServicesData.get(0).getLandingPageUrl());
								} else
								{
									((ActDashboard) requireActivity()).loadingDialog.dismiss();
									Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
											.setAction("هشدار", null).show();
								}
							} else
							{
								((ActDashboard) requireActivity()).loadingDialog.dismiss();
								Log.e("CyviZa", "ProblemAtEndPoint");
								Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
										.setAction("هشدار", null).show();
							}
						} else
						{
							Utiles.Log("failedToGetAPI ||| ");
							((ActDashboard) requireActivity()).loadingDialog.dismiss();
							Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
									.setAction("هشدار", null).show();
						}
					}

					@Override
					public void onFailure(Call<RetroBaseMessage> call, Throwable t)
					{
						if (!isAdded()) return;
						((ActDashboard) requireActivity()).loadingDialog.dismiss();
						Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
								.setAction("هشدار", null).show();
						Log.e("onFailure", "" + t.getMessage());
					}
				});
			}
		});
	}

	private void openServiceUrl(String url)
	{
		// ACTION_VIEW hands the parsed URL to whichever installed app the system picks to handle
		// it.
		Intent view = new Intent(Intent.ACTION_VIEW);
		view.setData(Uri.parse(url));
		startActivity(view);
	}
}
