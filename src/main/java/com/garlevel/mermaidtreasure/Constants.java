/*
 * Holds the game's shared settings as static members of one class: game state ids, menu labels,
 * timing and count values, fish, win, icon, stone and shop ids, the story challenge table, and
 * image descriptors. Most members are final, but many sizes, speeds and timings are plain static
 * ints that any code can reassign, so they act as global state. The challenge table is built once
 * during class initialization from the timing and count fields declared above it, and the values
 * are copied in at that moment. port() must run after SCREEN_WIDTH and SCREEN_HEIGHT are set. It
 * turns the screen size into percentage scales against the 240 by 320 master layout and rewrites
 * the size, position and speed fields in place.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.miniframework.Util;
import com.garlevel.util.ImageLoadInfo;

/**
 * Every member is static, so the class is used without instances. Loading it runs the field
 * initializers from top to bottom, which builds every Challenge and ImageLoadInfo below at that
 * point.
 */
public class Constants {
    

    /**
     * The field is protected rather than public, so only classes in this package or subclasses can
     * read it.
     */
    protected static final boolean IS_GOOGLESTORE = true;    
    /**
     * Reference layout size that port() measures the real screen against. A screen of exactly 240
     * by 320 gives X_SCALE and Y_SCALE of 0.
     */
    public static final int MASTER_VERSION_WIDTH = 240;
    public static final int MASTER_VERSION_HEIGHT = 320;
    
    public static final int FPS = 8;
    /**
     * SCREEN_WIDTH and SCREEN_HEIGHT start at 0 and are never set here. They must be assigned
     * before port() runs; otherwise X_SCALE comes out as (0-240)*100/240 = -100 and Y_SCALE as
     * -100 too.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;


    /**
     * Each state has its own value from 0 to 15, so the values can be compared with == or used as
     * switch labels. A new state needs a number not yet taken.
     */
    public static final int STATE_LOGO = 0;
    public static final int STATE_SPLASH = 1;
    public static final int STATE_LOAD_IN_GAME = 2;
    public static final int STATE_MENU = 3;
    public static final int STATE_UNLOAD_IN_GAME = 4;
    public static final int STATE_GAMEPLAY = 5;
    public static final int STATE_GAMEOVER = 6;
    public static final int STATE_INGAME_MENU = 7;
    public static final int STATE_LOAD_CHALLENGES = 8;
    public static final int STATE_UN_LOAD_CHALLENGES = 9;
    public static final int STATE_CHALLENGES = 10;
    public static final int STATE_GAME_WIN = 11;
    public static final int STATE_CHALLENGE_WIN = 12;
    public static final int STATE_LOAD_MENU = 13;
    public static final int STATE_LOAD_IN_GAME_MENU = 14;
    public static final int STATE_SHOP = 15;

    /**
     * There is one row per main menu entry, in the order of MENU_STORY_MODE through MENU_EXIT.
     * Only the row at index 1 holds two strings, the sound on and sound off labels; every other
     * row holds one.
     */
    public static final String[][] MENU_STR = {
        {
            "Story Mode"
        }, {
            "Sound on",
            "Sound off"
        }, {
            "Credit"
        }, {
            "Exit"
        }
    };
    /**
     * Has five rows: resume, the two sound labels, objective, restart and quit. Only the row at
     * index 1 has two strings, and no constants are declared for these row positions.
     */
    public static final String[][] INGAMEMENUSTR = { { "Resume" }, { "Sound on", "Sound Off" }, { "Objective" }, {"Restart"},{ "Quit" }
    };
    /**
     * These values equal the row indexes of MENU_STR (0 Story Mode, 1 sound, 2 Credit, 3 Exit). If
     * rows are added or moved there, update these numbers to match.
     */
    public static final int MENU_STORY_MODE = 0;
    public static final int MENU_SETTINGS   = 1;
    public static final int MENU_CREDIT     = 2;
    public static final int MENU_EXIT       = 3;
    
    public static final int MENU_LSK_VALUE          = 0;
    public static final int MENU_RSK_VALUE          = 1;
 
    public static int PROJECTILE_TIME = 1;
    public static final int UPDATE_STONE_TIME = 50;   
    /**
     * STONE_TIME is not final, unlike UPDATE_STONE_TIME above it. Its starting value of 100 is
     * read once more during class initialization by the four per-stone time fields further down.
     */
    public static int STONE_TIME = 100;
    /**
     * VERTICES_TIME (50) is passed to challengesArr entries 0 through 12, and VERTICES_TIME_1 (70)
     * to entries 13 through 24. The ints are copied when the array is built, so assigning new
     * values here later does not reach the existing entries.
     */
    public static int VERTICES_TIME = 50,VERTICES_TIME_1 = 70;

    
    
    public static boolean SHOW_UNLOCKED_STONE = true;
    
    public static final int TIME_OUT = 125;
    
    /**
     * The five stone ids cover 0 to 4, each used once. STONE_SLOWER is 0 even though it is listed
     * third.
     */
    public static final int STONE_TORNADO = 1;
    public static final int STONE_RING = 2;
    public static final int STONE_SLOWER = 0;
    public static final int STONE_STRETCH = 3;
    public static final int STONE_SPREAD = 4;
    
    /**
     * Mana kinds 0 to 2, one value each.
     */
    public static final int MANA_NORMAL = 0;
    public static final int MANA_IRON = 1;
    public static final int MANA_GOLD = 2;
    
    
    public static final int UPDATE_COIN_FISG_1_COUNT = 1;
    /**
     * challengesArr reads both counts during class initialization. Entries 1 through 6 get
     * COIN_FISG_1_COUNT+2 and COIN_FISG_2_COUNT+2, which is 3+2 = 5 each, and entries 7 through 24
     * get the plain value 3. Changing these fields afterwards leaves those copied numbers as they
     * are.
     */
    public static int COIN_FISG_1_COUNT = 3;
    public static int COIN_FISG_2_COUNT = 3;
    
    public static int TOTAL_REWARD = 0;
    public static final int REWARD = 50;
    
    public static final int OCTOPUS_GENERATE_TIME = 150;
    
    //maximum number of gem fishes to be shown (includes ring, torado, and others gem fishes)
    public static final int GEM_FISH_MAX = 5;
    
    /**
     * Both are 110. The challenge entries write their own literal 110 pairs (75 and 100 in the
     * first and last entries) rather than reading these constants, so editing them does not change
     * challengesArr.
     */
    public static final int INITIAL_MANA = 110;
    public static final int MAX_MANA = 110;
    
    public static final int MANA_BLINK_TIME = 30;
    
    
    public static int SUB_COINS = 5;
 
    
    public static final boolean MANA_FULL_STONE_COLLECTED=false;
   
    public static int STORED_STONE_TIME = 0,STORED_VERTICES_TIME=0;
    public static int STORED_COIN_FISG_1_COUNT = 0;
    
    
    /**
     * challengesArr is a static field initialized in textual order. It therefore sees
     * POLYGON_TIME, CRAB_CUTTING_TIME and CRAB_CUTTING_TIME_1 only because they are declared above
     * it; a field it reads but declared below it would be read as its default 0. Every entry
     * passes POLYGON_TIME (30) except entry 24, which passes a literal 30.
     */
    public static int POLYGON_TIME=30;
    
    /**
     * CRAB_CUTTING_TIME (15) goes to entries 0 through 13. CRAB_CUTTING_TIME_1 (25) goes to
     * entries 14 through 23 and entry 25. Entry 24 passes a literal 25 in its place.
     */
    public static int CRAB_CUTTING_TIME=15;
    public static int CRAB_CUTTING_TIME_1=25;

    // story mode challenges, built once the timing values above are set
    public static Challenge [] challengesArr ={
    	new Challenge(new String[]{" "},new int[]{0,0},0,0,75,100,new int[]{-2,5},new int[]{0,6,1,3,2,4,5,9,12,8},new int[]{1,1,1,1,1,1,1,1,1,1},new int[]{},false,0,null,0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" "," ",""," "," ","  "},new int[]{0,0,0,0,0,0},0,0,110,110,new int[]{-2,10},new int[]{0,6},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2},new int[]{},false,0,null,0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Mermaid can be caught only by golden net. For that you will have to catch golden fishes."," Before that, catch 10 fishes to improve your skills."},new int[]{0,0},0,0,110,110,new int[]{-2,10},new int[]{0,6},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2},new int[]{},false,0,null,0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" So far, so pretty good. Golden fishes eat water worms."," Worms gets attracted by the shining objects.","  Collect 20 lighting fishes. I will make shining gem out of it. Shining gems will help you to catch worms."},new int[]{0,0,0,0},0,1,110,110,new int[]{0,20},new int[]{0,6,7},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2,4},new int[]{},true,15," Crabs can cut your link if they come across any so finish your net before they do so.",0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" I will be dropping some shining gems one by one to attract worms."," 20 worms should be enough for us. Take care I have only limited gems so be cautious and do hurry."},new int[]{0,0},0,2,110,110,new int[]{2,20},new int[]{0,6},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2},new int[]{},false,0,null,8,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" I guess these worms wont be enough. You will have to catch more worms."," But these crabs are cutting my net, Its hard to catch worms. "," Hmm... Ok, if you get me 15 red fishes then I will create a magical stone which will be useful to kill crabs."},new int[]{0,1,0},0,2,110,110,new int[]{11,15},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2,2},new int[]{1},false,0,null,0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Now you have unlocked the magical stones. You will find many different types of stones in your journey."," Every time you need to catch 5 fishes related to that stone and it will provide you one magical stone. Like catch 5 red fishes and it will generate the stone, use it to kill 3 crabs."},new int[]{0,0},0,3,110,110,new int[]{1,3},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT+2,COIN_FISG_2_COUNT+2,2},new int[]{1},false,0,null,0,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" That stone was very useful, how can I get more such things."," I have one more trick to ease your tasks. Catch those turtles and I am going to make a magical stone which will slow down fishes"},new int[]{1,0},0,2,110,110,new int[]{9,10},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,2},new int[]{3,1},false,0,null,0,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Ok, now you can get another magical stone, which will slow down the fishes "," You should use this stone to catch fast fishes and ease your fishing."," Catch any 30 fishes and you will feel the difference. "},new int[]{0,0,0},0,1,110,110,new int[]{-2,30},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,2},new int[]{3},false,0,null,0,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Get me those lighting fishes now."},new int[]{0},0,2,110,110,new int[]{0,40},new int[]{0,6,7,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3,2},new int[]{1,3},false,0,null,0,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Ok its done... I am again going to drop shining gems that I have made so far. Use them to collect 50 worms."},new int[]{0},0,2,110,110,new int[]{2,50},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,2},new int[]{1},false,0,null,12,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Its time you get more stable net, Current net strings dissolve pretty fast."," If you get me 30 fishes which can provide me iron, I can improvise strength of your net strings."},new int[]{0,0},0,2,110,110,new int[]{4,30},new int[]{0,6,9,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3,2},new int[]{3,1},false,0,null,0,true,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" I need more iron to strengthen the net links. "," Do more fishing and get me more iron. 50 more fishes will be enough for us."},new int[]{0,0},1,2,110,110,new int[]{4,50},new int[]{0,6,9,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,4,2},new int[]{1},true,16,"Stay away from Octopus or it will eat you alive.",0,true,0,0,true,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Yeah... I have converted your net strings into iron. You are going to receive iron mana from now onwards."," These crabs wont be able to cut your net easily now. "," Lets feel the new net for some time. Catch any 70 fishes."},new int[]{0,0,0},1,2,110,110,new int[]{-2,70},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,2},new int[]{1,3},false,0,null,0,true,0,1,true,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME),
    	new Challenge(new String[]{" Now onwards I will create more magical stones to ease your journey."," Catch 25 purple fishes and I will make new magical stone."},new int[]{0,0,0},1,3,110,110,new int[]{10,25},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3},new int[]{2,1,3},false,0,null,0,true,0,1,true,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" You got another magical Stone. You can use all the magical stones to kill crabs, except the green (slowdown) stone."," Try catching any 70 fishes and you will get to know. "},new int[]{0,0,0},0,3,110,110,new int[]{-2,70},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3},new int[]{2},false,0,null,0,true,0,1,true,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{"  Gold fishes are way smarter and hard to catch, so better to have more magical powers."," Catch 50 blue fishes and those will be sufficient to create another stones."},new int[]{0,0,0},1,2,110,110,new int[]{8,50},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3},new int[]{4,1,3,2},false,0,null,0,true,0,1,true,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" Lets learn this blue stone effect now. Once you collect this stone one line appears near that, stretch it and collect as much fishes as much possible."},new int[]{0,0},1,3,110,110,new int[]{-2,70},new int[]{0,6,17,11},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3,1},new int[]{4},false,0,null,0,true,0,1,true,false,true,new String[]{"I saw mermaid oh, "},new int[]{1,0,1},true,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" Its time we unlock the magic of last but not the least stone. Its also known as whirlpool stone."," Collect 50 yellow fishes and that will be it."},new int[]{0,0,0},1,3,110,110,new int[]{12,50},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3},new int[]{5,1,3,4},false,0,null,0,true,0,1,true,false,true,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" Now if you collect 5 yellow fishes, it will generate one whirlpool stone."," Use it and collect 100 fishes. "},new int[]{0,0},1,3,110,110,new int[]{-2,100},new int[]{0,6,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3},new int[]{5},false,0,null,0,true,0,1,true,false,true,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" I have given you everything you need to catch gold fishes.","This will convert your net strings to gold strings to catch mermaid."," Lets catch 50 golden fishes."},new int[]{0,0,0},2,1,110,110,new int[]{5,50},new int[]{0,6,17,11},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3,1},new int[]{1,5,4},false,0,null,11,true,0,1,true,true,true,new String[]{" That is surprising. She saved my life from that deadly octopus."," Haha.. She is just a stupid fish, she is not aware of our plan."," This is your plan not mine, I am just stuck here"},new int[]{1,0,1},true,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" You are very close to end your journey and return happily to home."," Lets go last time for catching golden fishes and get me 75 of them."," I am feeling very bad for that mermaid."," Only think about your safe return home."},new int[]{0,0,1,0},2,3,110,110,new int[]{5,75},new int[]{0,6,17,11},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,3,1},new int[]{1,2,5,4},false,0,null,20,true,0,1,true,true,true,new String[]{},new int[]{},false,new String[]{"I am genius  I knew you could do this. Its time... Get me the mermaid now I dont have patience anymore."," You are certainly the most evil person. I really cannot imagine what you will do with that innocent mermaid."," I will never catch and handover the mermaid to you, no matter if I have to stay here forever."," : What...!!!"},new int[]{0,1,1,0},true,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" You think you can get away with it!"," You have no idea what I am capable of. I will summon the most deadly fishes of the sea. I think that might change your decision. "},new int[]{0,0},1,1,110,110,new int[]{6,20},new int[]{0,6,13,14,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,1,1,2},new int[]{1,5},false,0,null,0,true,0,2,false,false,false,new String[]{},new int[]{},false,new String[]{"That is it?"},new int[]{1},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" This is it..."," You know what... Now only one thing I want, is to kill you. I can get that mermaid some other day but you will have a miserable death."," I am ready to face anything."},new int[]{1,0,1},2,1,110,110,new int[]{6,20},new int[]{0,6,14,13,17},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT,1,1,2},new int[]{1,5},false,0,null,0,true,0,2,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,POLYGON_TIME,CRAB_CUTTING_TIME_1),
    	new Challenge(new String[]{" Enough now... I am coming to get you., Be ready to face death himself. "},new int[]{0},0,0,110,110,new int[]{14,20},new int[]{0,6},new int[]{COIN_FISG_1_COUNT,COIN_FISG_2_COUNT},new int[]{1,2,5,3,4},false,0,null,0,true,0,2,false,false,true,new String[]{},new int[]{},false,new String[]{},new int[]{},false,VERTICES_TIME_1,30,25),
    	new Challenge(new String[]{" Fisher boy fought bravely and trapped wizard in his own spell. ","Magic of spell vanished once wizard was killed and boy returned to home."," It is said that, Mermaids treasure is still a mystery and no one ever found it."},new int[]{2,2,2},0,0,75,100,new int[]{-2,10},new int[]{0,6,1,3,2,4,5,9,12,8},new int[]{1,1,1,1,1,1,1,1,1,1},new int[]{},false,0,null,0,false,0,0,false,false,false,new String[]{},new int[]{},false,new String[]{},new int[]{},false,50,POLYGON_TIME,CRAB_CUTTING_TIME_1)
    };

    public static int EffectedTime = 30;
    
    public static int STANDING_TIME = 40;
    /**
     * This field is package-private, unlike its public neighbours, so only classes in
     * com.garlevel.mermaidtreasure can read or set it.
     */
    static int GETTINGGENERATED_TIME = 10 ;
    public static int EFFECTOVER_STAND_TIME =10;
    
    /**
     * Each of the four copies STONE_TIME's int during class initialization, so all start at 100. A
     * later assignment to STONE_TIME does not change them, and each can be changed on its own.
     */
    public static int TORNADOTIME = STONE_TIME;
    public static int RING_TIME = STONE_TIME;
    public static int SLOWER_TIME = STONE_TIME;
    public static int STRETCH_TIME = STONE_TIME;
    
    
    
    /**
     * MERMAID_GENERATE_TIME is not touched by port(), so it keeps 50 whatever the screen size.
     */
    public static int MERMAID_GENERATE_TIME=50;
    /**
     * CHAR_WALK_SPEED and the fields down to STONE_UPDATE_SPEED hold master-layout figures until
     * port() overwrites them with scaled ones. Code that reads them before port() gets the 240 by
     * 320 values.
     */
    public static int CHAR_WALK_SPEED = 15;
    public static int SHINING_GEM_SPEED = 2;
    public static int BUBBLE_UPDATE_1 = 10;
    public static int BUBBLE_UPDATE_2 = 9;
    public static int HELP_SPEED = 48;
    public static int GEM_SHOW_SPEED = 2;
    /**
     * BULET_PIXES is not rescaled by port(), so it stays at 7 on every screen size.
     */
    public static int BULET_PIXES = 7;
    public static int SCREEN_PADDING = 10;
    public static int STONE_UPDATE_SPEED = 2;

    /**
     * port() scales both LINE_WIDTH and RAY_WIDTH by Y_SCALE, the vertical percentage, not by
     * X_SCALE.
     */
    public static int LINE_WIDTH = 120;
    public static int RAY_WIDTH = 120;
    /**
     * port() scales all three wizard values by X_SCALE, so WIZARD_HEALTH, WIZARD_HEALTH_SUB and
     * WIZARD_HEALTH_WIDTH change together with the screen width.
     */
    public static int WIZARD_HEALTH = 100;
    public static int WIZARD_HEALTH_SUB = 10;
    public static int WIZARD_HEALTH_WIDTH = 50;
    
    
    /**
     * These fields are not final, unlike the other id groups. They hold 0, 1 and 2 unless some
     * code reassigns them.
     */
    public static int MODE_SLOW = 0;
    public static int MODE_FAST = 1;
    public static int MODE_VERY_FAST = 2;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TORNADO = 0;
    public static final int TYPE_STREATCH = 0;
    public static final int TYPE_RING = 0;
    public static final int TYPE_SPREAD = 0;
    /**
     * In port(), the x positions (COINS_BAR_X, HUD_ICON_X) take X_SCALE, while HELP_Y, BAR_Y and
     * both radii take Y_SCALE.
     */
    public static int HELP_Y = 280;
    public static int COINS_BAR_X = 14;
    public static int BAR_Y = 20;
    public static int HUD_ICON_X = 180;
    public static int ROTATING_REDIUS = 30;
    public static int RingRadius = 50;
    /**
     * port() scales FISH_UPDATE_SPEED by X_SCALE and COIN_UPDATE by Y_SCALE.
     */
    public static int FISH_UPDATE_SPEED = 2;
    public static int COIN_UPDATE = 20;
    public static int MENU_PADDING = 10;
    /**
     * The soft-key label positions are in master coordinates: y of 305 sits 15 above the 320
     * bottom edge, and port() rescales all four.
     */
    public static int MENU_LSK_X = 3;
    public static int MENU_LSK_Y = 305;
    public static int MENU_RSK_X = 190;
    public static int MENU_RSK_Y = 305;
    /**
     * X_SCALE and Y_SCALE are percentages written only by port(), and they stay 0 before it runs.
     * Other code can read them after port() to scale its own values the same way.
     */
    public static int X_SCALE = 0;
    public static int Y_SCALE = 0;
    
    /**
     * port() scales the width by X_SCALE and the height by Y_SCALE.
     */
    public static int LOADING_BAR_WIDTH=280;
    public static int LOADING_BAR_HEIGHT=6;
    
    
    
    //Fishes
    public static final int COIN_FISH_1 = 0;
    /**
     * The fish ids are spread over 0 to 16, out of order, with each value used once among these
     * constants. Check for clashes before adding a new one.
     */
    public static final int FIRE = 4;
    public static final int COIN_FISH_2 = 6;
    public static final int CRAB = 15;
    public static final int MIRMAID_FISH = 11;
    public static final int BOSS_FISH = 10;
    public static final int BUG_FISH = 8;
    public static final int IRON_FISH = 9;
    public static final int GOLD_FISH = 12;
    public static final int GLOWING_FISH = 7;
    public static final int SHARK_FISH = 14;
    public static final int PIRANHA_FISH = 13;
    
    public static final int OCTOPUS = 16;
    
    
    
    
    public static final int FISH_POINTS_1 = 10;
    public static final int FISH_POINTS_2 = 5;

    /**
     * The win condition ids run from -2 to 15, each value used once. WIN_GLOWING takes 0, and the
     * two negative ids are declared first.
     */
    public static final int WIN_COIN_FISH = -1 ;
    public static final int WIN_TOTAL_FISH = -2;
    public static final int WIN_CRAB = 1;
    public static final int WIN_BUG = 2;
    public static final int WIN_CRAB_BUG = 3;
    public static final int WIN_IRON = 4;
    public static final int WIN_GOLD = 5;
    public static final int WIN_GLOWING = 0;
    public static final int WIN_ENEMYS = 6;
    public static final int WIN_SHARK =7; 
    public static final int WIN_STRETCH = 8; 
    public static final int WIN_SLOWER = 9; 
    public static final int WIN_SPREAD = 10; 
    public static final int WIN_RING = 11; 
    public static final int WIN_TORNADO = 12; 
    public static final int WIN_OCTOPUS =13;
    public static final int WIN_WIZARD =14;
    public static final int WIN_QUICKPLAY =15;

    

    
    
    
    /**
     * BUG_ICON (103) falls inside the HUD icon range declared further down, 98 to 112, without
     * clashing with any of them.
     */
    public static final int BUG_ICON = 103;
        
    
    //others
    public static final int UPDATE_VERTICES_TIME = 15;
    
    //key pads
    public static final int KEY_RSK	= 5;
    /**
     * KEY_RSK is 5 and KEY_LSK is 6, each a distinct value.
     */
    public static final int KEY_LSK	= 6;
    
    //Directions
    public static final int DOWN	= 1;
    /**
     * UP, DOWN, RIGHT and LEFT together use 0 to 3, one value each.
     */
    public static final int UP	= 0;
    
    //Directions
    public static final int RIGHT	= 2;
    public static final int LEFT	= 3;
    
    
    
    //hud constants..
    public static final int CRAB_ICON = 98; 
    public static final int CRAB_STOP_TIME=100; 
    /**
     * The HUD icon ids lie between 98 and 112, each value used once. CRAB_STOP_TIME above them is
     * a separate value of 100 that happens to sit in the same range.
     */
    public static final int OCTOPUS_ICON = 99; 
    public static final int GOLD_ICON = 100; 
    public static final int IRON_ICON = 101; 
    public static final int GLOWING_ICON = 105; 
	public static final int RING_ICON = 107; 
	public static final int SLOWER_ICON = 108; 
	public static final int TORNADO_ICON = 109; 
    public static final int STRETCH_ICON = 111; 
    public static final int SPREAD_ICON = 112; 

    
    //Gem types
    public static final int GEM_RING_FISH = 1;
    /**
     * The gem types take 1 to 5. GEM_FISH is 17, one above OCTOPUS, so it does not clash with the
     * fish ids.
     */
    public static final int GEM_SPREAD_FISH = 2;
    public static final int GEM_SLOWER_FISH = 3;
    public static final int GEM_STRETCH_FISH = 4;
    public static final int GEM_TORNADO_FISH = 5;
    public static final int GEM_FISH = 17;
    
    
    //stone icons
    
    public static final int STONE_TORNADO_ICON = 65;
    /**
     * The icon values do not follow the STONE_* numbering. STONE_RING is 2 with icon 64, while
     * STONE_TORNADO is 1 with icon 65, so no single offset converts a stone id into its icon.
     */
    public static final int STONE_RING_ICON = 64;
    public static final int STONE_SLOWER_ICON = 68;
    public static final int STONE_STRETCH_ICON = 67;
    public static final int STONE_SPREAD_ICON = 66;
    
    
    //shop items
    public static final int SHOP_ITEM_MANA_FISH = 0;
    /**
     * Shop items are numbered 0 to 7, one value each.
     */
    public static final int SHOP_ITEM_NET_STRING = 1;
    public static final int SHOP_ITEM_MAGIC_POWER = 2;
    public static final int SHOP_ITEM_UNLOCK_ALL = 3;
    public static final int SHOP_ITEM_REMOVE_ADDS = 4;
    public static final int SHOP_ITEM_GET_COINS = 5;
    public static final int SHOP_ITEM__TAPJOY = 6;
    public static final int SHOP_ITEM__FACEBOOK = 7;
    
    
    /**
     * LOGO_IMAGE and the image fields up to PAUSE_ICON are not final, so other code can swap in a
     * different ImageLoadInfo. The ones from HELP_DAKARU on are final.
     */
    public static ImageLoadInfo LOGO_IMAGE = new ImageLoadInfo("appon_logo.png", (byte) 0);    

   public static ImageLoadInfo IMG_CHALLENGE_ARROW			= new ImageLoadInfo("arrow_01.png",(byte) 0);
   public static ImageLoadInfo IMG_CHALLENGE_BOX			= new ImageLoadInfo("ch_wood.png",(byte) 0);
   public static ImageLoadInfo IMG_CHALLENGE_LOCKED		= new ImageLoadInfo("locked.png",(byte) 0);
   public static ImageLoadInfo IMG_LEVEL_SELECTED			= new ImageLoadInfo("selection.png",(byte) 0);
   
   public static ImageLoadInfo DOWN_ARROW			        = new ImageLoadInfo("down_arrow.png",(byte) 0);
   public static ImageLoadInfo PAUSE_ICON			        = new ImageLoadInfo("i_pause.png",(byte) 0);
   
   public static final ImageLoadInfo HELP_DAKARU			= new ImageLoadInfo("dakaru.png",(byte) 0);
   
   

    /**
     * Only INGAME_BG, INGAME_BG1, MENU_BG_IMAGE and CHALLENGE_BG pass 3 as the second argument;
     * every other descriptor here passes 0, including the .jpg files END_IMAGE and HELP1 to HELP3.
     */
    public static final ImageLoadInfo INGAME_BG   = new ImageLoadInfo("bg-1.jpg", (byte) 3);

    public static final ImageLoadInfo INGAME_BG1   = new ImageLoadInfo("bg-2.jpg", (byte) 3);
    
    public static final ImageLoadInfo BOY      = new ImageLoadInfo("boy.png", (byte) 0);
    
    public static final ImageLoadInfo MENU_BG_IMAGE   = new ImageLoadInfo("splash.jpg", (byte) 3);
    
    public static final ImageLoadInfo MENU_0  = new ImageLoadInfo("menu_b0.png", (byte) 0);
    public static final ImageLoadInfo MENU_1  = new ImageLoadInfo("menu_b1.png", (byte) 0);
    
    public static final ImageLoadInfo CHALLENGE_BG   = new ImageLoadInfo("menu_1.jpg", (byte) 3);
    
    public static final ImageLoadInfo GIFTBOX1      = new ImageLoadInfo("giftbox1.png", (byte) 0);
    public static final ImageLoadInfo GIFTBOX2      = new ImageLoadInfo("giftbox2.png", (byte) 0);
    
    public static final ImageLoadInfo SOUND_ON = new ImageLoadInfo("i_sound.png", (byte) 0);
    public static final ImageLoadInfo SOUND_OFF = new ImageLoadInfo("i_sound_mute.png", (byte) 0);
    
    public static final ImageLoadInfo END_IMAGE   = new ImageLoadInfo("lastscreen.jpg", (byte) 0);
    
    public static final ImageLoadInfo IMG_HOME			= new ImageLoadInfo("i_sound.png",(byte) 0); 
    public static final ImageLoadInfo IMG_UNSELECTED_DOT			= new ImageLoadInfo("unselecteddot.png",(byte) 0); 
    public static final ImageLoadInfo IMG_SELECTED_DOT			= new ImageLoadInfo("selecteddot.png",(byte) 0); 
    
    public static final ImageLoadInfo BOX_1	= new ImageLoadInfo("sound_b0.png",(byte) 0); 
    public static final ImageLoadInfo BOX_2			= new ImageLoadInfo("sound_b1.png",(byte) 0); 
    
    public static final ImageLoadInfo SHOP_ICON			= new ImageLoadInfo("i_shop.png",(byte) 0); 
    public static final ImageLoadInfo BACK			= new ImageLoadInfo("i_back.png",(byte) 0);
    public static final ImageLoadInfo REPLAY			= new ImageLoadInfo("i_replay.png",(byte) 0); 
    public static final ImageLoadInfo NEXT_IMG			= new ImageLoadInfo("i_next1.png",(byte) 0);     
    public static final ImageLoadInfo LIST			= new ImageLoadInfo("i_list.png",(byte) 0); 
    public static final ImageLoadInfo X_BUTTON			= new ImageLoadInfo("x_button.png",(byte) 0); 
    public static final ImageLoadInfo HOME			= new ImageLoadInfo("i_home.png",(byte) 0); 
    
    
    
    /**
     * The shop descriptors come in pairs and sets (p1, p2, p8, p9 and their mp and pb counterparts
     * further down), each naming its own file. The constructor only records the name and byte
     * here, so the images load only as the ImageLoadInfo class decides.
     */
    public static final ImageLoadInfo SHOP_P1		= new ImageLoadInfo("p1.png",(byte) 0); 
    public static final ImageLoadInfo SHOP_P2       = new ImageLoadInfo("p2.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_P8       = new ImageLoadInfo("p8.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_P9   	= new ImageLoadInfo("p9.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_coin_countbar_1       = new ImageLoadInfo("coin_countbar_1.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_coin_countbar_2      = new ImageLoadInfo("coin_countbar_2.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_mp1        = new ImageLoadInfo("mp1.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_mp2       = new ImageLoadInfo("mp2.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_mp8       = new ImageLoadInfo("mp8.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_mp9       = new ImageLoadInfo("mp9.png",(byte) 0);     
    
    
    public static final ImageLoadInfo SHOP_s_manafish       = new ImageLoadInfo("s_manafish.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_small_coin       = new ImageLoadInfo("small_coin.png",(byte) 0);     
    public static final ImageLoadInfo SHOP_buy_button       = new ImageLoadInfo("buy-button.png",(byte) 0);     
    
    public static final ImageLoadInfo SHOP_unit1_black       = new ImageLoadInfo("unit1_black.png",(byte) 0);   
    
    public static final ImageLoadInfo SHOP_unit1_select       = new ImageLoadInfo("unit1_select.png",(byte) 0);    
    public static final ImageLoadInfo SHOP_unit_2_black       = new ImageLoadInfo("unit_2_black.png",(byte) 0);    
    public static final ImageLoadInfo SHOP_unit_2_select       = new ImageLoadInfo("unit_2_select.png",(byte) 0);    
    
    public static final ImageLoadInfo SHOP_buy_button_grey       = new ImageLoadInfo("buy-button_grey.png",(byte) 0); 
    
    public static final ImageLoadInfo SHOP_buy_buttonbig       = new ImageLoadInfo("buy_buttonbig.png",(byte) 0);    
    
    public static final ImageLoadInfo SHOP_$       = new ImageLoadInfo("$.png",(byte) 0);     
    
    public static final ImageLoadInfo SHOP_facebook_like       = new ImageLoadInfo("facebook_like.png",(byte) 0);      
 
    public static final ImageLoadInfo SHOP_buy_buttonbig_grey       = new ImageLoadInfo("buy_buttonbig_grey.png",(byte) 0);   
    public static final ImageLoadInfo SHOP_tapjoy       = new ImageLoadInfo("tapjoy.png",(byte) 0);   
    public static final ImageLoadInfo SHOP_buy_button_selection       = new ImageLoadInfo("buy-button_selection.png",(byte) 0);   
    public static final ImageLoadInfo SHOP_buy_buttonbig_selection       = new ImageLoadInfo("buy_buttonbig_selection.png",(byte) 0);  
    
    
    public static final ImageLoadInfo SHOP_s_string       		= new ImageLoadInfo("s_string.png",(byte) 0);
    public static final ImageLoadInfo SHOP_s_magicpowerpng      = new ImageLoadInfo("s_magicpowerpng.png",(byte) 0);        
    public static final ImageLoadInfo SHOP_s_unlock       		= new ImageLoadInfo("s_unlock.png",(byte) 0);        
 
    
    public static final ImageLoadInfo HIGHSCORE     = new ImageLoadInfo("i_lb.png",(byte) 0);     
    
    public static final ImageLoadInfo HELP1     = new ImageLoadInfo("help1.jpg",(byte) 0);     
    public static final ImageLoadInfo HELP2     = new ImageLoadInfo("help2.jpg",(byte) 0);     
    public static final ImageLoadInfo HELP3     = new ImageLoadInfo("help3.jpg",(byte) 0); 
    
    public static final ImageLoadInfo FBLIKE_D     = new ImageLoadInfo("facebook_like_d.png",(byte) 0); 
    public static final ImageLoadInfo PB1     = new ImageLoadInfo("pb1.png",(byte) 0); 
    public static final ImageLoadInfo PB2     = new ImageLoadInfo("pb2.png",(byte) 0); 
    public static final ImageLoadInfo PB8     = new ImageLoadInfo("pb8.png",(byte) 0); 
    public static final ImageLoadInfo PB9     = new ImageLoadInfo("pb9.png",(byte) 0); 
    
    
    /**
     * This function is used to handle portability.
     */
    public static void port() {
		// This is the percentage by which the real width differs from the master width. A 480-wide
		// screen gives (480-240)*100/240 = 100. A 200-wide screen gives -4000/240, which integer
		// division truncates toward zero to -16.
		X_SCALE = (((SCREEN_WIDTH-MASTER_VERSION_WIDTH)*100)/MASTER_VERSION_WIDTH);
		// Same calculation for height: an 800-high screen gives (800-320)*100/320 = 150, and a
		// 320-high one gives 0.
		Y_SCALE = (((SCREEN_HEIGHT-MASTER_VERSION_HEIGHT)*100)/MASTER_VERSION_HEIGHT);
		// Each assignment passes the field's current value to Util.getScaleValue together with a
		// scale, so port() assumes a single call on unscaled values. A second call would feed the
		// already scaled numbers through again.
		CHAR_WALK_SPEED = Util.getScaleValue(CHAR_WALK_SPEED,Y_SCALE);

		// Vertical motion values and the padding take Y_SCALE.
		SHINING_GEM_SPEED = Util.getScaleValue(SHINING_GEM_SPEED,Y_SCALE);
		BUBBLE_UPDATE_1 = Util.getScaleValue(BUBBLE_UPDATE_1,Y_SCALE);
		BUBBLE_UPDATE_2 = Util.getScaleValue(BUBBLE_UPDATE_2,Y_SCALE);
		// HELP_SPEED and GEM_SHOW_SPEED take X_SCALE instead, so on a screen wider than it is
		// tall, in master proportions, they grow faster than the speeds above.
		HELP_SPEED = Util.getScaleValue(HELP_SPEED,X_SCALE);
		GEM_SHOW_SPEED = Util.getScaleValue(GEM_SHOW_SPEED,X_SCALE);
		SCREEN_PADDING = Util.getScaleValue(SCREEN_PADDING,Y_SCALE);
		STONE_UPDATE_SPEED = Util.getScaleValue(STONE_UPDATE_SPEED,Y_SCALE);
    	
		// Both widths follow the vertical scale. A screen that is stretched only horizontally
		// therefore leaves them at 120.
		LINE_WIDTH = Util.getScaleValue( LINE_WIDTH,Y_SCALE);
		RAY_WIDTH = Util.getScaleValue( RAY_WIDTH,Y_SCALE);
		
		// Health, its decrement and the bar width all take X_SCALE, so the decrement keeps roughly
		// the same share of the total health after scaling.
		WIZARD_HEALTH = Util.getScaleValue(WIZARD_HEALTH,X_SCALE);
		WIZARD_HEALTH_SUB = Util.getScaleValue(WIZARD_HEALTH_SUB,X_SCALE);
		WIZARD_HEALTH_WIDTH = Util.getScaleValue(WIZARD_HEALTH_WIDTH,X_SCALE);
		
		// HUD coordinates: x values use X_SCALE and y values and radii use Y_SCALE, so elements
		// stay in the same relative place on a screen with different proportions.
		HELP_Y= Util.getScaleValue( HELP_Y,Y_SCALE);
		COINS_BAR_X= Util.getScaleValue( COINS_BAR_X,X_SCALE);
		BAR_Y= Util.getScaleValue( BAR_Y,Y_SCALE);
		HUD_ICON_X= Util.getScaleValue( HUD_ICON_X,X_SCALE);
		ROTATING_REDIUS= Util.getScaleValue( ROTATING_REDIUS,Y_SCALE);
		RingRadius= Util.getScaleValue( RingRadius,Y_SCALE);
		
		// FISH_UPDATE_SPEED follows the width while COIN_UPDATE follows the height.
		FISH_UPDATE_SPEED = Util.getScaleValue( FISH_UPDATE_SPEED,X_SCALE);
      	COIN_UPDATE= Util.getScaleValue( COIN_UPDATE,Y_SCALE);
      	
      	// The soft-key label positions scale per axis. With Y_SCALE of 150, for example, the y of
      	// 305 is rescaled toward the bottom of an 800-high screen rather than staying near the
      	// top.
      	MENU_PADDING= Util.getScaleValue( MENU_PADDING,Y_SCALE);
      	MENU_LSK_X= Util.getScaleValue( MENU_LSK_X,X_SCALE);
      	MENU_LSK_Y= Util.getScaleValue( MENU_LSK_Y,Y_SCALE);
      	MENU_RSK_X= Util.getScaleValue( MENU_RSK_X,X_SCALE);
      	MENU_RSK_Y= Util.getScaleValue( MENU_RSK_Y,Y_SCALE);
      	
      	// The loading bar's width and height are scaled separately by the two percentages, like
      	// the other sizes here.
      	LOADING_BAR_WIDTH= Util.getScaleValue( LOADING_BAR_WIDTH,X_SCALE);
      	LOADING_BAR_HEIGHT= Util.getScaleValue( LOADING_BAR_HEIGHT,Y_SCALE);
    }

}
