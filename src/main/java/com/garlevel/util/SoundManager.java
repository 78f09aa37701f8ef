/*
 * Singleton that loads and plays the game's sound assets in two ways: long tracks each get their
 * own MediaPlayer, and short effects are loaded into one shared SoundPool. initSounds must run
 * first; it builds the pool and calls loadSounds, which registers each sound in soundList at its
 * index constant. playSound, stopSound and isPlaying look up that entry and branch on its type,
 * and the soundOff flag suppresses playback. destroySound releases the pool and players, after
 * which initSounds is needed again.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {

	
	/**
	 * Each value is the position of its sound in soundList, because addSound inserts at that
	 * index.
	 */
	public static final int SOUND_BGMUSIC = 0;
	
	public static final int SOUND_LEVEL_WIN = 1;
	public static final int SOUND_LEVEL_LOOSED = 2;
	
	public static final int SOUND_CRAB_CUTTING_NET = 3;
	public static final int SOUND_NET_CREATED = 4;
	public static final int SOUND_NET_DESOLVED = 5;
	public static final int SOUND_STONE_COLLECTD = 6;
	public static final int SOUND_MANA_COLLECTD = 7;
	public static final int SOUND_FISH_DIED = 8;
	
	private boolean soundOff = false;
	
	private static SoundManager manager; 
	
	// SoundPool
	private SoundPool mSoundPool; 
	/**
	 * Maps a sound index to the sample ID from SoundPool.load; only pool sounds have entries.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap; 
 
	// For Volume
	private AudioManager  mAudioManager;
 
	// Our context
	private Context mContext;
	
	/**
	 * Stream IDs returned by SoundPool.play, per sound index; nothing shown removes them.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();
	
	private ArrayList<SoundFile> soundList = new ArrayList<SoundManager.SoundFile>();
	
	/**
	 * synchronized so two threads racing on the first call cannot create two instances.
	 */
	public static synchronized SoundManager getInstance(){
		if(manager == null){
			manager = new SoundManager();
		}
		return manager;
	}
	
	private SoundManager() {
	}
 
 /**
  * Populates the audio engine.
  * 
  * @param theContext
  */
	public void initSounds(Context theContext) {
		
		mContext = theContext;
		// Clearing first keeps list positions equal to the index constants when init runs again.
		soundList.clear();
		// Up to 4 pool streams play at once, on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		loadSounds(theContext);
	}

	public void playSound(int index)
	{
		playSound(index, false);
	}
	
	/**
	 * Play a given sound.
	 * 
	 * @param index
	 * @param isLooped
	 */
	public void playSound( int index, boolean isLooped)
	{	
		if( !soundOff )
		{
			SoundFile file = soundList.get(index);
			// Each MediaPlayer play re-opens the asset and prepares it synchronously, so the track
			// always restarts from its beginning.
			if(file.getType() == SoundFile.TYPE_MEDIA_PAYER)
			{
				try
				{
					MediaPlayer mp = file.getPlayer();
					// reset returns the player to idle, the only state in which setDataSource is
					// allowed.
					mp.reset();
					AssetFileDescriptor afd = mContext.getAssets().openFd(file.getPath());
					mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					mp.prepare();
					if(isLooped)
						mp.setLooping(true);
					
					mp.start();
					file.setStop(false);
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				ArrayList<Integer> streamIds = playedSoundIndexes.get(index);
				if (streamIds == null) 
				{
					streamIds = new ArrayList<Integer>();
					playedSoundIndexes.put(index, streamIds);
				}
	 
				// Scales the pool volume to the device music volume, e.g. level 5 of max 15 gives
				// 0.333 for both channels.
				float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
						/ (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				
				int streamId;
				// A loop value of -1 repeats until stopped, 0 plays once; priority 1, normal rate.
				if(isLooped)
					streamId = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1.0f);
				else
					streamId =  mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1.0f);
					
				// play returns 0 when it fails, so only real streams are recorded.
				if(streamId != 0)
					streamIds.add(streamId);
			}
		} // End if
	} // end method

	/**
	 * Only MediaPlayer sounds are stopped; a pool sound index does nothing here.
	 */
	public void stopSound(int index)
	{
		SoundFile file = soundList.get(index);
		if(file.getType() == SoundFile.TYPE_MEDIA_PAYER)
		{
			MediaPlayer mp = file.getPlayer();
			if(mp.isPlaying())
			{
				mp.stop();
				file.setStop(true);
			}
		}
	}
	
	/**
	 * For a pool sound this is true once any stream was ever recorded, whether or not it has
	 * finished.
	 */
	public boolean isPlaying(int index)
	{
		boolean playing = false;
		SoundFile f = soundList.get(index);
		if(f.getType() == SoundFile.TYPE_MEDIA_PAYER)
			playing = f.getPlayer().isPlaying();
		else
		{
			ArrayList<Integer> list = playedSoundIndexes.get(index);
			if(list != null)
			{
				if(list.size() > 0)
					playing = true;
			}
		}
		return playing;
	}
	public void stopSound() 
	{ 
		
		// Stopping runs on the caller's thread, so a playSound right after finds its player
		// stopped and reset. Pool sounds are not touched.
		new Runnable() 
		{
			
			@Override
			public void run() 
			{
				for(int i=0;i<soundList.size();i++)
				{
					SoundFile f = soundList.get(i);
					if(f.getType() == SoundFile.TYPE_MEDIA_PAYER)
					{
						if(f.getPlayer().isPlaying())
						{
							// Players already marked stopped are not stopped twice.
							if(!f.isStop())
							{
								f.getPlayer().stop();
								f.setStop(true);
							}
						}
						// Every player is reset, even if idle, so the next playSound can set its
						// data source.
						f.getPlayer().reset();
					}
				}
			}
		}.run();
	} 
	
 
	public boolean isSoundOff( )
	{
		return soundOff;
	}
	public void setSoundOff(boolean soundOff){
		this.soundOff=soundOff;
	}
	
	/**
	 * Turning sound off stops the media players; turning it back on starts nothing.
	 */
	public void soundSwitchToggle( )
	{
		this.soundOff = !this.soundOff;
		if( soundOff )
		{
			
			try {
				stopSound();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    public void loadSounds(Context context) {
		// An exception from any addSound skips all sounds after it, with no report.
		try {
			addSound(SOUND_BGMUSIC, SoundFile.TYPE_MEDIA_PAYER, "FishBGM.ogg",
					context);
			addSound(SOUND_LEVEL_WIN, SoundFile.TYPE_SOUND_POOL,
					"Fish_lvl_complete_win.ogg", context);
			addSound(SOUND_LEVEL_LOOSED, SoundFile.TYPE_SOUND_POOL,
					"Fish_lvl_failed_lose.ogg", context);
			addSound(SOUND_CRAB_CUTTING_NET, SoundFile.TYPE_MEDIA_PAYER,
					"CrabCutNet2.ogg", context);
			addSound(SOUND_NET_CREATED, SoundFile.TYPE_SOUND_POOL,
					"NetCreated.ogg", context);
			addSound(SOUND_NET_DESOLVED, SoundFile.TYPE_SOUND_POOL,
					"NetDissolved.ogg", context);
			addSound(SOUND_STONE_COLLECTD, SoundFile.TYPE_SOUND_POOL,
					"StoneCollected.ogg", context);
			addSound(SOUND_MANA_COLLECTD, SoundFile.TYPE_SOUND_POOL,
					"ManaCollect.ogg", context);
			addSound(SOUND_FISH_DIED, SoundFile.TYPE_SOUND_POOL,
					"FishBlast.ogg", context);
		} catch (Exception e) {
		}
	}
	
	private void addSound( int index, int type, String fileName, Context context)
	{
		SoundFile file = new SoundFile(index, type, "sound/"+fileName);
		// add(index, ...) inserts at that position, so sounds must be added in ascending index
		// order starting at 0. A gap throws IndexOutOfBoundsException.
		soundList.add(index, file);
		// Pool sounds are loaded now; media sounds get an empty player whose source is set on each
		// play.
		if(type == SoundFile.TYPE_SOUND_POOL)
			addPoolSound(index, file.getPath(), context);
		else
			file.setPlayer( new MediaPlayer());
	}
	
	// Add a new sound for later playback.
	private void addPoolSound( int index,String path, Context conext)
	{
		try
		{
			AssetFileDescriptor afd = conext.getAssets().openFd(path);
			// The sample ID is stored under the sound index for playSound to look up.
			mSoundPoolMap.put(index, mSoundPool.load(afd, 1));
			afd.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SoundFile getFile(int index)
	{
		return soundList.get(index);
	}

	/**
	 * Holds one sound's type, asset path, player and a stop mark.
	 */
	class SoundFile
	{
		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;
		int type;
		String path ;
		MediaPlayer player;
		int index;
		/**
		 * Set true when this code stops the player and false when playSound starts it; stopSound()
		 * checks it.
		 */
		boolean isStop = false;
		public SoundFile( int index, int type,String path){
			this.type = type;
			this.path = path;
			this.index = index;
		}
		public int getIndex()
		{
			return index;
		}
		public String getPath()
		{
			return path;
		}
		public int getType()
		{
			return type;
		}
		public void setPlayer(MediaPlayer player)
		{
			this.player = player;
		}
		public MediaPlayer getPlayer()
		{
			return player;
		}
		public boolean isStop() {
			return isStop;
		}
		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}
	}

	public void destroySound() 
	{
		// The pool is unusable after release, so playing again requires initSounds.
		mSoundPool.release();
		for(int i=0;i<soundList.size();i++)
		{
			SoundFile f = soundList.get(i);
			if(f.getType() == SoundFile.TYPE_MEDIA_PAYER)
			{
				if(f.getPlayer().isPlaying())
				{
					f.getPlayer().stop();
					f.setStop(true);
				}
				f.getPlayer().release();
			}
		}
	}
	
} // end SoundManager class
