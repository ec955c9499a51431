package br.com.brarania.faturamento.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Define os métodos básicos de presistência de objetos em um banco de dados
 * relacional tipo ORM.
 * <p>
 * A interface AbstractDAO define as operações de acesso aos dados
 * de alta granularidade para uma entidade que deve ser persistente.
 * Os métodos de consulta de vários objetos retornam valores do tipo List.
 * 
 * @see java.io.Serializable serialização java
 * @see java.util.HashMap coleção de dados
 * @see org.hibernate.HibernateException exceões do Hibernate
 */
public interface AbstractDAO<T, PK extends Serializable> {

    /**
     * Persiste o objeto recebido
     * 
     * @param objeto Objeto a ser persistido.
     * @throws HibernateException Caso não consiga persistir o objeto.
     * 
     */
    void adiciona(T objeto) throws HibernateException;
    
    /**
     * Atualiza o objeto recebido
     * 
     * @param objeto Objeto a ser atualizado.
     * @throws HibernateException Caso não consiga atualizar o objeto.
     */
    void modifica(T objeto) throws HibernateException;
    
    /**
     * Exclui o objeto recebido
     * 
     * @param objeto Objeto a ser excluído.
     * @throws HibernateException Caso não consiga excluir o objeto.
     */
    void exclui(T objeto) throws HibernateException;
    
    /**
     * Pesquisa o objeto do banco com o identificador recebido.
     * 
     * @param id Identificador do objeto.
     * @return Um objeto de tipo T, previamente determinado.
     * @throws HibernateException Caso não consiga recuperar o objeto.
     */
    T buscaPorId(PK id) throws HibernateException;
    
    /**
     * Pesquisa todos os objetos do banco.
     * <p>
     * A coleção de dados é uma coleção de um tipo definido previamente.
     * Opera com o <i>generics</i>.
     *
     * @return Lista dos objetos existentes no banco.
     * @throws HibernateException Caso não consiga recuperar os objetos.
     */
    List<T> buscaTodos() throws HibernateException;
    
    /**
     * Pesquisa os objetos do banco limitando a quantidade retornada.
     * 
     * @param limite quantidade máxima de objetos retornados.
     * @return Lista dos objetos recuperados.
     * @throws org.hibernate.HibernateException Caso não consiga recuperar os objetos.
     */
    List<T> buscaTodosLimite(int limite) throws HibernateException;
    
    
    /**
     * Pesquisa todos os objetos do banco para o resgate de indicação e os adiciona
     * em uma HashMap.
     * @param objetosResgate atualizado com os objetos recuperados do banco.
     * @throws HibernateException Caso não consiga adicionar os objetos.
     */
    void adiconaTodosObjetosResgate(HashMap<String, Object> objetosResgate)throws HibernateException;
}
