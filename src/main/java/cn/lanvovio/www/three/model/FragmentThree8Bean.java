package cn.lanvovio.www.three.model;

/**
 * Answer of the recommendation query, read without the BaseCallModel envelope. No caller reads
 * any of its members, so it declares none.
 */
public class FragmentThree8Bean {
}
