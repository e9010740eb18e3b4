/*
 * Routes Android GATT events from one shared BluetoothGattCallback to at most one registered
 * listener per event kind, logging each. When isNeedWork is true, connection changes also update
 * shared state in MyApplication. On connect, every other tracked GATT is closed, mDeviceContainer
 * ends up holding only this device, currentBluetoothGatt is set and true is posted on
 * DUMBBELL_CONNECT_STATE. On disconnect, the handle is closed and removed and false is posted.
 * Status 133 triggers a reconnect on the same handle in both modes. setGroupId and setIsNeedWork
 * take effect on the next connection event.
 */
package com.example.lib_ble.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_ble.DumbbellUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class BleGattCallback {
	// 监听服务发现
	private ServicesDiscoveredListener servicesDiscoveredListener;
	// 监听特征读取
	private CharacteristicReadListener characteristicReadListener;
	// 监听特征写入
	private CharacteristicWriteListener characteristicWriteListener;
	// 监听特征变化
	private CharacteristicChangedListener characteristicChangedListener;
	// 监听Mtu变化
	private MtuChangedListener mtuChangedListener;
	// 监听特征描述写入
	private DescriptorWriteListener descriptorWriteListener;
	// 监听连接状态
	private ConnectionStateChangeListener connectionStateChangeListener;
	/**
	 * One shared instance, so each setOn... call replaces the listener set by any earlier caller.
	 */
	private static BleGattCallback bleGattCallback;
	/**
	 * True by default, which turns on the connect and disconnect bookkeeping; false leaves only
	 * the 133 retry and listener forwarding.
	 */
	private  boolean isNeedWork=true;
	/**
	 * Copied into DumbbellUtil when a connection succeeds; DumbbellUtil is set back to 0 on
	 * disconnect.
	 */
	private int groupId;
	/**
	 * Synchronized so that the first concurrent callers cannot create two instances.
	 */
	public static synchronized BleGattCallback getInstance(){
		if(bleGattCallback==null){
			Log.w("bleGattCallback",""+bleGattCallback);
			bleGattCallback=new BleGattCallback();
		}else{
			Log.w("bleGattCallback",""+bleGattCallback);
		}
		return bleGattCallback;
	}
	public void setIsNeedWork(boolean is){isNeedWork=is;}
	public void setGroupId(int id){groupId=id;}
	/**
	 * Each listener interface mirrors the parameters of the framework callback it receives.
	 */
	public interface ServicesDiscoveredListener {
		void servicesDiscovered(BluetoothGatt bluetoothGatt, int status);
	}

	public interface CharacteristicReadListener {
		void characteristicRead(BluetoothGatt paramBluetoothGatt,
								BluetoothGattCharacteristic paramBluetoothGattCharacteristic,
								int status);
	}

	public interface CharacteristicWriteListener {
		void characteristicWrite(BluetoothGatt paramBluetoothGatt,
								 BluetoothGattCharacteristic paramBluetoothGattCharacteristic, int status);
	}

	/**
	 * Passing null stops forwarding of connection state changes, since the callback checks for
	 * null.
	 */
	public void setOnConnectionStateChange(ConnectionStateChangeListener l) {
		this.connectionStateChangeListener = l;
	}
	public void setOnMtuChanged(MtuChangedListener l) {
		this.mtuChangedListener = l;
	}
	public void setOnCharacteristicRead(CharacteristicReadListener l) {
		this.characteristicReadListener = l;
	}
	public void setOnDescriptorWrite(DescriptorWriteListener l) {
		this.descriptorWriteListener = l;
	}
	public void setOnCharacteristicChanged(CharacteristicChangedListener l) {
		this.characteristicChangedListener = l;
	}
	public void setOnCharacteristicWrite(CharacteristicWriteListener l){
		this.characteristicWriteListener=l;
	}
	public void setOnServicesDiscovered(ServicesDiscoveredListener l){
		this.servicesDiscoveredListener=l;
	}
	public interface CharacteristicChangedListener {
		void characteristicChanged(BluetoothGatt paramBluetoothGatt,
								   BluetoothGattCharacteristic paramBluetoothGattCharacteristic);
	}
	public interface MtuChangedListener {
		void mtuChanged(BluetoothGatt paramBluetoothGatt, int mtu, int status);
	}
	public interface ConnectionStateChangeListener {
		void connectionStateChange(BluetoothGatt paramBluetoothGatt, int status,
								   int newState);
	}
	public interface DescriptorWriteListener {
		void descriptorWrite(BluetoothGatt paramBluetoothGatt,
							 BluetoothGattDescriptor paramBluetoothGattDescriptor, int status);
	}

	/**
	 * Each override calls super and logs. Most then pass the event to their listener, if one is
	 * set.
	 */
	public BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

		// PHY updates and reads are only logged; there is no listener for them.
		@Override
		public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
			super.onPhyUpdate(gatt, txPhy, rxPhy, status);
			Log.w("onPhyUpdate", "gatt："+gatt+"；txPhy："+txPhy+"；rxPhy："+rxPhy+"；status："+status);
		}

		@Override
		public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
			super.onPhyRead(gatt, txPhy, rxPhy, status);
			Log.w("onPhyRead", "gatt："+gatt+"；txPhy："+txPhy+"；rxPhy："+rxPhy+"；status："+status);
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt bluetoothGatt,
											int status, int newState) {
			super.onConnectionStateChange(bluetoothGatt, status, newState);
			LogUtils.showCoutomMessage("蓝牙","状态="+status+"newState="+newState+"设备名="+bluetoothGatt.getDevice().getAddress()+"isNeedWork="+isNeedWork);
			// With bookkeeping off, the shared MyApplication state is left untouched.
			if(!isNeedWork){
				if(status==133){
					bluetoothGatt.connect();
				}
				if (connectionStateChangeListener != null) {
					connectionStateChangeListener.connectionStateChange(bluetoothGatt, status,
							newState);
				}
				return;
			}
			// Entered on GATT_SUCCESS, or on a disconnect with any status except 133. For example,
			// status 8 with STATE_DISCONNECTED is handled here, while 133 with STATE_DISCONNECTED
			// goes to the reconnect branch.
			if(status==BluetoothGatt.GATT_SUCCESS || (status!=133 && newState==BluetoothProfile.STATE_DISCONNECTED)){
				// A successful connect closes every other tracked GATT handle and forgets them all
				// first, leaving at most this one tracked.
				if(newState==BluetoothProfile.STATE_CONNECTED){
					// Hands the group id set earlier to DumbbellUtil for the newly connected
					// device.
					DumbbellUtil.getInstance().setGroupId(groupId);
					LogUtils.showCoutomMessage("蓝牙","状态=已连接的设备列表"+MyApplication.connectBluetoothGattList.size());
					for(int i=0;i<MyApplication.connectBluetoothGattList.size();i++){
						if(MyApplication.connectBluetoothGattList.get(i)!=bluetoothGatt){
							MyApplication.connectBluetoothGattList.get(i).close();
						}
					}
					// Cleared only after the other handles are closed, so none is dropped while
					// still open.
					MyApplication.connectBluetoothGattList.clear();
					if( (MyApplication.connectBluetoothGattListContains(bluetoothGatt.getDevice())==null)){
						MyApplication.connectBluetoothGattList.add(bluetoothGatt);
					}
					BluetoothDevice bd;
					// Cleared first, so the container holds only the device just connected.
					MyApplication.mDeviceContainer.clear();
					if( MyApplication.mDeviceContainer.contains(bd = bluetoothGatt.getDevice()) == false){
						MyApplication.mDeviceContainer.add(bd);
					}
					// Handle set as MyApplication.currentBluetoothGatt before true is posted on
					// the DUMBBELL_CONNECT_STATE event.
					MyApplication.currentBluetoothGatt=bluetoothGatt;
					LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).post(true);
				}else if(newState==BluetoothProfile.STATE_DISCONNECTED){
					DumbbellUtil.getInstance().setGroupId(0);
					// Closes the handle before removing it from the tracked list, releasing it
					// even though it came from a disconnect.
					bluetoothGatt.close();
					if(MyApplication.connectBluetoothGattListContains(bluetoothGatt)){
						MyApplication.connectBluetoothGattList.remove(bluetoothGatt);
					}
					MyApplication.mDeviceContainer.clear();
					LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).post(false);
				}
			}else if(status==133){//出现规定之外的错误码---需重连
				bluetoothGatt.connect();
			}
			// Runs after the bookkeeping, so the listener sees MyApplication already updated for
			// this event.
			if (connectionStateChangeListener != null) {
				connectionStateChangeListener.connectionStateChange(bluetoothGatt, status,
						newState);
			}
		}


		@Override
		public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
			super.onServicesDiscovered(bluetoothGatt, status);
			servicesDiscoveredListener.servicesDiscovered(bluetoothGatt, status);
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt bluetoothGatt,
										 BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicRead(bluetoothGatt, characteristic, status);
			Log.w("onCharacteristicRead", "gatt："+bluetoothGatt+"；characteristic："+characteristic+"；status："+status);
			if (characteristicReadListener != null) {
				characteristicReadListener.characteristicRead(bluetoothGatt, characteristic,
						status);
			}
		}
		@Override
		public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
										  BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(bluetoothGatt, characteristic, status);
			Log.w("onCharacteristicWrite", "gatt："+bluetoothGatt+"；characteristic："+characteristic+"；status："+status);
			if (characteristicWriteListener != null) {
				characteristicWriteListener.characteristicWrite(bluetoothGatt, characteristic,
						status);
			}
		}
		@Override
		public void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
											BluetoothGattCharacteristic characteristic) {
			super.onCharacteristicChanged(bluetoothGatt, characteristic);
			Log.w("onCharacteristicChanged", "gatt："+bluetoothGatt+"；characteristic："+characteristic);
			// Forwards each notification before the detailed log line, which also shows which
			// listener handled it.
			if (characteristicChangedListener != null) {
				characteristicChangedListener.characteristicChanged(bluetoothGatt, characteristic);
			}
			LogUtils.showCoutomMessage("蓝牙","状态="+bluetoothGatt.getDevice().getAddress()+"characteristicChanged="+characteristic.getUuid().toString()+"characteristicChangedListener="+characteristicChangedListener);
		}
		// Descriptor reads, reliable-write completion and RSSI reads are only logged.
		@Override
		public void onDescriptorRead(BluetoothGatt bluetoothGatt,
									 BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorRead(bluetoothGatt, descriptor, status);
			Log.w("onDescriptorRead", "gatt："+bluetoothGatt+"；descriptor："+descriptor+"；status："+status);
		}
		@Override
		public void onDescriptorWrite(BluetoothGatt bluetoothGatt,
									  BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(bluetoothGatt, descriptor, status);
			Log.w("onDescriptorWrite", "gatt："+bluetoothGatt+"；descriptor："+descriptor+"；status："+status);
			if (descriptorWriteListener != null) {
				descriptorWriteListener.descriptorWrite(bluetoothGatt, descriptor, status);
			}
		}
		@Override
		public void onReliableWriteCompleted(BluetoothGatt bluetoothGatt,
											 int status) {
			super.onReliableWriteCompleted(bluetoothGatt, status);
			Log.w("onReliableWriteCompleted", "gatt："+bluetoothGatt+"；status："+status);
		}
		@Override
		public void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int rssi,
									 int status) {
			super.onReadRemoteRssi(bluetoothGatt, rssi, status);
			Log.w("onReadRemoteRssi", "gatt："+bluetoothGatt+"；rssi："+rssi+"；status："+status);
		}
		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
			super.onMtuChanged(gatt, mtu, status);
			Log.e("状态", "请求128回调...去发现服务:总的="+mtuChangedListener);
			// Requests high connection priority on every MTU callback, whatever its status, before
			// forwarding to the listener.
			gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
			if (mtuChangedListener != null) {
				mtuChangedListener.mtuChanged(gatt, mtu, status);
			}
		}
	};
}
